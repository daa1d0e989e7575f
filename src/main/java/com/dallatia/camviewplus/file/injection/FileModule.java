/*
 * Dagger module for the recording playback screen. It keeps the video view model and the file path
 * passed to its constructor and hands both back unchanged, while each request for a
 * RecordPlayViewModel builds a new one.
 */
package com.dallatia.camviewplus.file.injection;

import com.dallatia.camviewplus.file.RecordPlayViewModel;
import com.dallatia.camviewplus.file.RecordPlayVideoViewModel;

import dagger.Module;
import dagger.Provides;

/**
 *  录像页面的Module
 */
@Module
public class FileModule {

    String filePath;
    RecordPlayVideoViewModel videoViewModel;

    public FileModule(RecordPlayVideoViewModel recordPlayVideoViewModel, String path) {
        this.videoViewModel = recordPlayVideoViewModel;
        this.filePath = path;
    }

    @Provides
    public RecordPlayViewModel provideRecordPlayViewModel(){
        return new RecordPlayViewModel();
    }

    @Provides
    public RecordPlayVideoViewModel provideVideoViewModel(){
        return videoViewModel;
    }

    @Provides
    public String provideFilePath(){
        return filePath;
    }

}
