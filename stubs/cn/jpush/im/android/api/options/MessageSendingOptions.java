// Stand-in for JMessage: options of a send (receipt and notification). No notification is shown: no
// other device receives the message.
package cn.jpush.im.android.api.options;

public class MessageSendingOptions {

    public void setNeedReadReceipt(boolean needReadReceipt) {
    }

    public void setShowNotification(boolean showNotification) {
    }

    public void setCustomNotificationEnabled(boolean enabled) {
    }

    public void setNotificationTitle(String title) {
    }

    public void setNotificationAtPrefix(String atPrefix) {
    }

    public void setNotificationText(String text) {
    }
}
