/*
 * Implements RecordPlayComponent by copying a FileModule and a UtilComponent out of its Builder
 * and filling fields through the members injectors. The Builder must receive both before build, or
 * build throws IllegalStateException. Injecting the activity gives it a freshly made
 * RecordPlayViewModel. That view model's own fields (video view model, file path, snapshot util)
 * are filled only when injectRecordPlayViewModel is called on it, so callers need both injections.
 */
package com.dallatia.camviewplus.file.injection;

import com.dallatia.camviewplus.file.RecordPlayActivity;
import com.dallatia.camviewplus.file.RecordPlayActivity_MembersInjector;
import com.dallatia.camviewplus.file.RecordPlayViewModel;
import com.dallatia.camviewplus.file.RecordPlayViewModel_MembersInjector;
import com.dallatia.camviewplus.utils.injection.UtilComponent;

import dagger.internal.Preconditions;

public final class RecordPlayComponentImpl implements RecordPlayComponent {
    private UtilComponent utilComponent;

    private FileModule fileModule;

    private RecordPlayComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.fileModule = builder.fileModule;
        this.utilComponent = builder.utilComponent;
    }

    @Override
    public void injectRecordPlayActivity(RecordPlayActivity arg0) {
        injectRecordPlayActivity2(arg0);
    }

    @Override
    public void injectRecordPlayViewModel(RecordPlayViewModel arg0) {
        injectRecordPlayViewModel2(arg0);
    }

    /**
     * Each call asks the module for a new RecordPlayViewModel, so injecting the same activity
     * twice replaces its view model with a different instance.
     */
    private RecordPlayActivity injectRecordPlayActivity2(RecordPlayActivity instance) {
        RecordPlayActivity_MembersInjector.injectViewModel(instance, RecordPlayViewModelFactory.proxyProvideRecordPlayViewModel(fileModule));
        return instance;
    }

    /**
     * The video view model and path come from the module as it holds them, and the snapshot util
     * comes from the UtilComponent. A null from any of the three fails its not-null check, and the
     * fields after it are not set.
     */
    private RecordPlayViewModel injectRecordPlayViewModel2(RecordPlayViewModel instance) {
        RecordPlayViewModel_MembersInjector.injectVideoViewModel(instance, VideoViewModelFactory.proxyProvideVideoViewModel(fileModule));
        RecordPlayViewModel_MembersInjector.injectFilePath(instance, FilePathFactory.proxyProvideFilePath(fileModule));
        RecordPlayViewModel_MembersInjector.injectMSnapShotUtil(instance, Preconditions.checkNotNull(utilComponent.provideSnapShotUtil(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    public static final class Builder {
        private UtilComponent utilComponent;

        private FileModule fileModule;

        private Builder() {
        }

        /**
         * The setters already reject null, so these checks catch only a setter that was never
         * called.
         */
        public RecordPlayComponent build() {
            if (fileModule == null) {
                throw new IllegalStateException(FileModule.class.getCanonicalName() + " must be set");
            }
            if (utilComponent == null) {
                throw new IllegalStateException(UtilComponent.class.getCanonicalName() + " must be set");
            }
            return new RecordPlayComponentImpl(this);
        }

        /**
         * Returns the same Builder so the setters can be chained before build.
         */
        public Builder utilComponent(UtilComponent utilComponent) {
            this.utilComponent = Preconditions.checkNotNull(utilComponent);
            return this;
        }

        public Builder fileModule(FileModule fileModule) {
            this.fileModule = Preconditions.checkNotNull(fileModule);
            return this;
        }
    }
}
