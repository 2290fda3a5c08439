package com.nordelin.tjhx.base;

import com.nordelin.tjhx.api.NordelinApi;
import com.nordelin.tjhx.api.NordelinApi2;
import com.nordelin.tjhx.api.SfApi;
import com.nordelin.tjhx.api.SliceApi;

/**
 * Retrofit holders of the poster (NordelinApi2), slice and SF Express APIs.
 */
public class BaseClient2 {

    public static NordelinApi2 getNordelinApi() {
        return BaseClient.api(NordelinApi2.class, "nordelin2/", NordelinApi.NORDELIN_TOKEN_HEADER);
    }

    public static SliceApi getSliceApi() {
        return BaseClient.api(SliceApi.class, "slice/", NordelinApi.SLICE_TOKEN_HEADER);
    }

    /**
     * SF Express signs each call itself (partnerID, msgDigest), so no token is sent.
     */
    public static SfApi getSfApi() {
        return BaseClient.api(SfApi.class, "sf/", null);
    }
}
