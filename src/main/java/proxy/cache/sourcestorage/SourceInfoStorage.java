package proxy.cache.sourcestorage;

/**
 * 数据来源信息的存储（由 ProxyCacheConfig 持有）
 */
public interface SourceInfoStorage {

}
