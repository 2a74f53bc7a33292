/*
 * Wraps one string value built through AppIdBuilder; the builder has no setter, so the value comes
 * only from its public field and is null by default.
 */
package com.lorradex.config;

import com.lorradex.annotation.KeepMetadata;

@KeepMetadata({0, 1, 975, 24})
public class AppId {

    public String value;

    @KeepMetadata({0, 1, 975, 100})
    public static class AppIdBuilder {
        public String value;

        public static String getValue(AppIdBuilder builder) {
            return builder.value;
        }

        public AppId build() {
            return new AppId(this);
        }
    }

    private AppId(AppIdBuilder builder) {
        this.value = AppIdBuilder.getValue(builder);
    }

    public String getValue() {
        return value;
    }
}
