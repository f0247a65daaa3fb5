package app.core.runtime.host.defaults;

import app.core.runtime.host.config.ConfigProvider;

/** The configuration used when none was given. */
public class DefaultConfigProvider implements ConfigProvider {
}
