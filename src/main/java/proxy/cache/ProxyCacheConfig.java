/*
 * Holds the settings shared by the proxy cache: the cache directory, file naming, disk usage
 * handling, source info storage, header injection and TLS verification objects.
 */
package proxy.cache;

import java.io.File;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.TrustManager;

import proxy.cache.file.DiskUsage;
import proxy.cache.file.FileNameGenerator;
import proxy.cache.headers.HeaderInjector;
import proxy.cache.sourcestorage.SourceInfoStorage;

public class ProxyCacheConfig {

    public final File cacheRoot;
    public final FileNameGenerator fileNameGenerator;
    public final DiskUsage diskUsage;
    public final SourceInfoStorage sourceInfoStorage;
    public final HeaderInjector headerInjector;
    public final TrustManager[] trustManagers;
    public final HostnameVerifier hostnameVerifier;

    public ProxyCacheConfig(File cacheRoot, FileNameGenerator fileNameGenerator, DiskUsage diskUsage,
                            SourceInfoStorage sourceInfoStorage, HeaderInjector headerInjector,
                            HostnameVerifier hostnameVerifier, TrustManager[] trustManagers) {
        this.cacheRoot = cacheRoot;
        this.fileNameGenerator = fileNameGenerator;
        this.diskUsage = diskUsage;
        this.sourceInfoStorage = sourceInfoStorage;
        this.headerInjector = headerInjector;
        this.hostnameVerifier = hostnameVerifier;
        this.trustManagers = trustManagers;
    }

    /**
     * The cache file is cacheRoot joined with the name fileNameGenerator returns for the URL, so a
     * URL maps to the same file whenever the generator returns the same name; the file itself is
     * not created here.
     */
    public File getCacheFile(String url) {
        String name = fileNameGenerator.generate(url);
        return new File(cacheRoot, name);
    }

}
