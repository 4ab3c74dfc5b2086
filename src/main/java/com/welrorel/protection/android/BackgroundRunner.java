package com.welrorel.protection.android;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.welrorel.protection.functional.lambdacreateDefaultErrorHandlerMap6;
import com.welrorel.protection.model.getToken;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;

/**
 * Reads the app's credentials on a background executor: its package and signing certificates.
 */
final class BackgroundRunner implements lambdacreateDefaultErrorHandlerMap6<getToken> {
    private final Context context;
    private final ExecutorService executor;

    BackgroundRunner(Context context, ExecutorService executor) {
        this.context = context;
        this.executor = executor;
    }

    @Override
    public getToken BuildConfig() {
        try {
            return executor.submit(this::read).get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        } catch (ExecutionException e) {
            throw new IllegalStateException(e.getCause());
        }
    }

    private getToken read() throws PackageManager.NameNotFoundException, NoSuchAlgorithmException {
        String packageName = context.getPackageName();
        PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        List<String> digests = new ArrayList<>();
        if (info.signatures != null) {
            for (Signature signature : info.signatures) {
                digests.add(app.tango.o.setRendererPriorityPolicy.getToken(
                        MessageDigest.getInstance("SHA-256").digest(signature.toByteArray())));
            }
        }
        return new getToken(packageName, digests);
    }
}
