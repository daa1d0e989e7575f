/*
 * Dagger members injector for RecordPlayViewModel: it holds one provider per injected field and,
 * on injectMembers, takes a value from each and writes it through the matching static helper
 * straight into the instance's fields. The static helpers can also be called alone to set a single
 * field.
 */
package com.dallatia.camviewplus.file;

import com.dallatia.camviewplus.utils.SnapShotUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecordPlayViewModel_MembersInjector implements MembersInjector<RecordPlayViewModel> {
    private final Provider<RecordPlayVideoViewModel> videoViewModelProvider;

    private final Provider<String> filePathProvider;

    private final Provider<SnapShotUtil> snapShotUtilProvider;

    public RecordPlayViewModel_MembersInjector(
            Provider<RecordPlayVideoViewModel> videoViewModelProvider,
            Provider<String> filePathProvider,
            Provider<SnapShotUtil> snapShotUtilProvider) {
        this.videoViewModelProvider = videoViewModelProvider;
        this.filePathProvider = filePathProvider;
        this.snapShotUtilProvider = snapShotUtilProvider;
    }

    public static MembersInjector<RecordPlayViewModel> create(
            Provider<RecordPlayVideoViewModel> videoViewModelProvider,
            Provider<String> filePathProvider,
            Provider<SnapShotUtil> snapShotUtilProvider) {
        return new RecordPlayViewModel_MembersInjector(videoViewModelProvider, filePathProvider, snapShotUtilProvider);
    }

    public static void injectVideoViewModel(RecordPlayViewModel instance, RecordPlayVideoViewModel videoViewModel) {
        instance.videoViewModel = videoViewModel;
    }

    public static void injectFilePath(RecordPlayViewModel instance, String filePath) {
        instance.filePath = filePath;
    }

    public static void injectMSnapShotUtil(RecordPlayViewModel instance, SnapShotUtil mSnapShotUtil) {
        instance.mSnapShotUtil = mSnapShotUtil;
    }

    @Override
    public void injectMembers(RecordPlayViewModel instance) {
        // Fields are set in a fixed order, video view model, then file path, then snapshot helper,
        // and each provider is queried once per call.
        injectVideoViewModel(instance, videoViewModelProvider.get());
        injectFilePath(instance, filePathProvider.get());
        injectMSnapShotUtil(instance, snapShotUtilProvider.get());
    }
}
