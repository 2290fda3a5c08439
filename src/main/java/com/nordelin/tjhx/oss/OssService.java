package com.nordelin.tjhx.oss;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.DeleteObjectRequest;
import com.alibaba.sdk.android.oss.model.DeleteObjectResult;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.nordelin.tjhx.SealsApplication;

import java.io.File;

/**
 * Uploads to and deletes from Aliyun OSS. Callers name an object by its public address,
 * https://BUCKET.HOST/KEY: the first label of the host is the bucket, the path the key.
 * <p>
 * Where requests go is a setting: the system property tjhx.oss (the OSS endpoint, default
 * "oss" under the backend address tjhx.server). Buckets are addressed in the path. Requests are
 * signed only when tjhx.oss.ak and tjhx.oss.sk give an access key.
 */
public class OssService {

    private static OssService sInstance;

    private final OSS mOss;
    private final boolean mSigned;
    private final String mEndpoint;

    /** Made anew when the endpoint setting changes. */
    public static synchronized OssService getInstance() {
        String server = System.getProperty("tjhx.server", "http://127.0.0.1:8080/");
        String endpoint = System.getProperty("tjhx.oss", server + "oss");
        if (sInstance == null || !sInstance.mEndpoint.equals(endpoint)) {
            sInstance = new OssService(endpoint);
        }
        return sInstance;
    }

    private OssService(String endpoint) {
        mEndpoint = endpoint;
        String ak = System.getProperty("tjhx.oss.ak", "");
        String sk = System.getProperty("tjhx.oss.sk", "");
        mSigned = !ak.isEmpty() && !sk.isEmpty();
        ClientConfiguration conf = new ClientConfiguration();
        conf.setPathStyleAccessEnable(true);
        conf.setCustomPathPrefixEnable(true);
        conf.setHttpDnsEnable(false);
        conf.setMaxErrorRetry(2);
        mOss = new OSSClient(SealsApplication.getInstance().getApplicationContext(), endpoint,
                new OSSPlainTextAKSKCredentialProvider(ak, sk), conf);
    }

    /**
     * {bucket, key} of an object address, or null when it is none.
     */
    private static String[] parse(String address) {
        Uri uri = address == null ? null : Uri.parse(address);
        if (uri == null || TextUtils.isEmpty(uri.getHost()) || TextUtils.isEmpty(uri.getPath())
                || uri.getPath().length() < 2) {
            return null;
        }
        String host = uri.getHost();
        int dot = host.indexOf('.');
        return new String[]{dot > 0 ? host.substring(0, dot) : host, uri.getPath().substring(1)};
    }

    private void authorize(OSSRequest request) {
        request.setIsAuthorizationRequired(mSigned);
    }

    private static String describe(ClientException clientException, ServiceException serviceException) {
        if (serviceException != null) {
            return serviceException.getErrorCode() + ": " + serviceException.getRawMessage();
        }
        return clientException != null ? clientException.getMessage() : "unknown error";
    }

    /**
     * Uploads the local file to the object at address. Null (after onFailure) when the address
     * names no object.
     */
    public OSSAsyncTask asyncPutImageByFile(String address, String localPath, OSSUploadCallback callback) {
        String[] target = parse(address);
        if (target == null) {
            callback.onFailure("invalid OSS address: " + address);
            return null;
        }
        // The SDK refuses a zero-length file; an empty file goes as an empty object.
        File file = new File(localPath);
        PutObjectRequest request = file.isFile() && file.length() == 0
                ? new PutObjectRequest(target[0], target[1], new byte[0])
                : new PutObjectRequest(target[0], target[1], localPath);
        authorize(request);
        request.setProgressCallback((req, currentSize, totalSize) ->
                callback.onProgress(currentSize, totalSize, totalSize > 0 ? (int) (currentSize * 100 / totalSize) : 0));
        callback.onStart();
        return mOss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest req, PutObjectResult result) {
                callback.onSuccess();
            }

            @Override
            public void onFailure(PutObjectRequest req, ClientException clientException, ServiceException serviceException) {
                callback.onFailure(describe(clientException, serviceException));
            }
        });
    }

    public void asyncDeleteFile(String address, OSSDeleteCallback callback) {
        String[] target = parse(address);
        if (target == null) {
            callback.onFailure("invalid OSS address: " + address);
            return;
        }
        DeleteObjectRequest request = new DeleteObjectRequest(target[0], target[1]);
        authorize(request);
        mOss.asyncDeleteObject(request, new OSSCompletedCallback<DeleteObjectRequest, DeleteObjectResult>() {
            @Override
            public void onSuccess(DeleteObjectRequest req, DeleteObjectResult result) {
                callback.onSuccess();
            }

            @Override
            public void onFailure(DeleteObjectRequest req, ClientException clientException, ServiceException serviceException) {
                callback.onFailure(describe(clientException, serviceException));
            }
        });
    }
}
