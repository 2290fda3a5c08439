// Stand-in for the Hozo 360 camera SDK's command event, handed to result callbacks.
package com.hozo.camera.library.cameramanager;

public class HZCameraEvent {
}
