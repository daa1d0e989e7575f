/* Stand-in for recyclerview-animators' SlideInRightAnimator: the only build served for the support
 * library (1.0.3) was made for an older RecyclerView and lacks the item animator methods the
 * RecyclerView in use calls. Added rows slide in from the right; removals, moves and changes
 * animate as the support library's default animator does. */
package jp.wasabeef.recyclerview.animators;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The library's SlideInRightAnimator also slides removed rows out to the right and has a
 * constructor taking an Interpolator; this stub has neither.
 */
public class SlideInRightAnimator extends DefaultItemAnimator {
    private final List<RecyclerView.ViewHolder> pendingAdds = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> runningAdds = new ArrayList<>();

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        endAnimation(holder);
        View view = holder.itemView;
        view.setTranslationX(view.getRootView().getWidth());
        pendingAdds.add(holder);
        return true;
    }

    @Override
    public void runPendingAnimations() {
        super.runPendingAnimations();
        for (final RecyclerView.ViewHolder holder : pendingAdds) {
            runningAdds.add(holder);
            dispatchAddStarting(holder);
            holder.itemView.animate().translationX(0).setDuration(getAddDuration())
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            finishAdd(holder);
                        }
                    }).start();
        }
        pendingAdds.clear();
    }

    private void finishAdd(RecyclerView.ViewHolder holder) {
        holder.itemView.animate().setListener(null);
        holder.itemView.setTranslationX(0);
        if (runningAdds.remove(holder) || pendingAdds.remove(holder)) {
            dispatchAddFinished(holder);
            if (!isRunning()) {
                dispatchAnimationsFinished();
            }
        }
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder holder) {
        holder.itemView.animate().cancel();
        finishAdd(holder);
        super.endAnimation(holder);
    }

    @Override
    public void endAnimations() {
        for (RecyclerView.ViewHolder holder : new ArrayList<>(pendingAdds)) {
            finishAdd(holder);
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(runningAdds)) {
            holder.itemView.animate().cancel();
            finishAdd(holder);
        }
        super.endAnimations();
    }

    @Override
    public boolean isRunning() {
        return !pendingAdds.isEmpty() || !runningAdds.isEmpty() || super.isRunning();
    }
}
