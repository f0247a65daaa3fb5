package app.core.runtime.host.config;

/** Supplies the core services' configuration. */
public interface ConfigProvider {
}
