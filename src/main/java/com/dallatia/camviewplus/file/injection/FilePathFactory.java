/*
 * Supplies the file path held by a FileModule. get and provideInstance both route to
 * proxyProvideFilePath, which calls the module's provideFilePath and fails with the given message
 * instead of returning null, so a module built with a null path breaks injection at this point.
 */
package com.dallatia.camviewplus.file.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FilePathFactory implements Factory<String> {
    private final FileModule fileModule;

    public FilePathFactory(FileModule fileModule) {
        this.fileModule = fileModule;
    }

    @Override
    public String get() {
        return provideInstance(fileModule);
    }

    public static String provideInstance(FileModule fileModule) {
        return proxyProvideFilePath(fileModule);
    }

    public static FilePathFactory create(FileModule fileModule) {
        return new FilePathFactory(fileModule);
    }

    public static String proxyProvideFilePath(FileModule instance) {
        return Preconditions.checkNotNull(instance.provideFilePath(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
