package proxy.cache.headers;

/**
 * 请求头注入（由 ProxyCacheConfig 持有）
 */
public interface HeaderInjector {

}
