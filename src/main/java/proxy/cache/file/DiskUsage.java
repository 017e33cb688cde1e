package proxy.cache.file;

/**
 * 缓存目录的占用策略（由 ProxyCacheConfig 持有）
 */
public interface DiskUsage {

}
