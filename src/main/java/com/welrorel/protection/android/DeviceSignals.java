package com.welrorel.protection.android;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;

import app.tango.common.Setting;
import app.tango.support.SessionContext;

import com.welrorel.protection.functional.OptionalValue;
import com.welrorel.protection.functional.access100;
import com.welrorel.protection.functional.isSubclassErrorHandlingOn;
import com.welrorel.protection.model.BuildConfig;
import com.welrorel.protection.model.ConfigItem;
import com.welrorel.protection.model.ConfigValue;
import com.welrorel.protection.model.blockingGetToken;
import com.welrorel.protection.model.handleToken;
import com.welrorel.protection.model.setSubclassErrorHandlingOn;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Builds the payload that a token request signs: the device signals, and the configuration of
 * this device and app for the challenge being answered.
 */
final class DeviceSignals implements access100<handleToken, setSubclassErrorHandlingOn> {
    private static final String[] FLAGS = {
        Settings.Global.ADB_ENABLED, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, Settings.Global.AUTO_TIME,
        Settings.Global.AUTO_TIME_ZONE, Settings.Global.AIRPLANE_MODE_ON, Settings.Global.DATA_ROAMING,
        Settings.Global.STAY_ON_WHILE_PLUGGED_IN, Settings.Global.WIFI_ON,
    };

    private final Context context;
    private final ContentResolver resolver;
    private final Resources resources;
    private final PackageManager packages;
    private final AccountManager accounts;

    private DeviceSignals(Context context, ContentResolver resolver, Resources resources, PackageManager packages,
            AccountManager accounts) {
        this.context = context;
        this.resolver = resolver;
        this.resources = resources;
        this.packages = packages;
        this.accounts = accounts;
    }

    static DeviceSignals create(Context context, ContentResolver resolver, Resources resources, PackageManager packages,
            AccountManager accounts, SessionContext session) {
        return new DeviceSignals(context, resolver, resources, packages, accounts);
    }

    @Override
    public setSubclassErrorHandlingOn BuildConfig(handleToken input) {
        String packageName = context.getPackageName();
        Map<String, String> settings = new LinkedHashMap<>();
        boolean[] flags = new boolean[FLAGS.length];
        for (int i = 0; i < FLAGS.length; i++) {
            int value = Settings.Global.getInt(resolver, FLAGS[i], 0);
            settings.put(FLAGS[i], String.valueOf(value));
            flags[i] = value != 0;
        }
        blockingGetToken signals = new blockingGetToken(Build.VERSION.SDK_INT, resources.getDisplayMetrics().densityDpi,
                (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0, flags[0], flags[1], packageName,
                isSubclassErrorHandlingOn.ErrorHandler(packages.getInstallerPackageName(packageName)), Build.FINGERPRINT,
                isSubclassErrorHandlingOn.protection(resources.getConfiguration().locale.toLanguageTag()), settings);
        List<ConfigItem> accountTypes = new ArrayList<>();
        for (Account account : accounts.getAccounts()) {
            accountTypes.add(new ConfigItem(account.type));
        }
        List<ConfigValue> signatures = new ArrayList<>();
        for (String digest : input.credentials.signatures) {
            signatures.add(new ConfigValue("SHA-256", digest, input.credentials.packageName, signatures.size()));
        }
        BuildConfig config = new BuildConfig(flags[0], flags[1], flags[2], flags[3], flags[4],
                flags[5], flags[6], flags[7],
                OptionalValue.<Iterable<ConfigItem>>of(accountTypes),
                OptionalValue.of(input.credentials.packageName),
                signatures.size(),
                input.tls.ErrorHandler() ? OptionalValue.of(input.tls.getToken().matcher.BuildConfig()) : OptionalValue.<String>empty(),
                signatures.toArray(new ConfigValue[0]),
                OptionalValue.of(resources.getConfiguration().screenLayout),
                OptionalValue.of(input.challenge.getToken.ErrorHandler),
                OptionalValue.of(System.currentTimeMillis()),
                OptionalValue.of(SystemClock.elapsedRealtime()),
                OptionalValue.of(Build.MODEL),
                Locale.getDefault(),
                OptionalValue.of(new Setting("time_zone", TimeZone.getDefault().getID())));
        return new setSubclassErrorHandlingOn(signals, config);
    }
}
