/*
 * One method turns a URL into a cache file name.
 */
package proxy.cache.file;

/**
 * 按地址生成缓存文件名
 */
public interface FileNameGenerator {

    String generate(String url);

}
