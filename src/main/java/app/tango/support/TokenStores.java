package app.tango.support;

import android.content.SharedPreferences;

import com.welrorel.protection.functional.Mapper;

/**
 * Makes token stores.
 */
public final class TokenStores {

    private TokenStores() {
    }

    /** Sum 1: a store in the preferences args[0], written by args[1], read by args[2], under the key args[3]. */
    public static Object invoke(Object[] args, int first, int second, int salt) {
        return new TokenStore((SharedPreferences) args[0], (Mapper) args[1], (Mapper) args[2], (String) args[3]);
    }
}
