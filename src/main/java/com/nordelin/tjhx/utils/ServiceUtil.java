/*
 * Keeps background services alive: it asks the activity manager whether each one is running and
 * starts it if not. checkAndKeepFactoryService applies this to the auto-upload service and then
 * the image-upload service.
 */
package com.nordelin.tjhx.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.service.AutoUploadService;
import com.nordelin.tjhx.service.ImageUploadService;

import java.util.List;

public class ServiceUtil {

    public static void checkAndKeepFactoryService(){
        checkAndKeepServiceRunning(AutoUploadService.class);
        checkAndKeepServiceRunning(ImageUploadService.class);
    }

    /**
     * 判断后台Service是否正在运行,未运行则启动Service
     **/
    public static void checkAndKeepServiceRunning(Class serviceClass) {
        Context context = SealsApplication.getInstance().getApplicationContext();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        boolean isRunning = false;
        if (activityManager != null) {
            // Only the first 40 running services are inspected; a service beyond that count is
            // treated as not running, and startService is called for it.
            List<ActivityManager.RunningServiceInfo> alRunningService = activityManager // RunningService对象
                    .getRunningServices(40);
            if (alRunningService != null && alRunningService.size() > 0) {
                for (int i = 0; i < alRunningService.size(); i++) {
                    // Matching is by substring, so any running service whose class name contains
                    // the requested name counts as running.
                    if (alRunningService.get(i).service.getClassName().contains(serviceClass.getName())) {// Service正在运行
                        isRunning = true;
                        break;
                    }
                }
            }
        }
        if (!isRunning) {// 如果Service没有运行
            context.startService(new Intent(context, serviceClass));// 启动后台的Service
        }
    }

}
