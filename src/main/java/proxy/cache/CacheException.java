package proxy.cache;

/**
 * 缓存读写出错（Cache / DataSource 的方法声明抛出）
 */
public class CacheException extends Exception {

}
