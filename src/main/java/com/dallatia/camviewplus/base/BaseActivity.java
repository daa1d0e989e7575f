package com.dallatia.camviewplus.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.dallatia.camviewplus.customwidget.tutorialview.TutorialView;

import butterknife.ButterKnife;

/**
 * Base of the app's activities: shows the layout named by getLayoutResId, binds the butterknife
 * fields and holds the tutorial overlay shown on top of the screen.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private TutorialView mTutorialView;

    public abstract int getLayoutResId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        ButterKnife.bind(this);
    }

    public void registerEvent() {
    }

    public void unRegisterEvent() {
    }

    public void setTutorialView(TutorialView tutorialView) {
        mTutorialView = tutorialView;
    }

    public TutorialView getmTutorialView() {
        return mTutorialView;
    }

    public void removeTutorialView() {
        if (mTutorialView != null) {
            TutorialView tutorialView = mTutorialView;
            mTutorialView = null;
            tutorialView.hide();
        }
    }
}
