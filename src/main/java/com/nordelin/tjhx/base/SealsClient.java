package com.nordelin.tjhx.base;

import com.nordelin.tjhx.api.Seals;

/**
 * Retrofit holder of the Seals API; its calls pass token and sign headers themselves.
 */
public class SealsClient {

    public static Seals getSeals() {
        return BaseClient.api(Seals.class, "seals/", null);
    }
}
