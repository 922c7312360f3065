// Stand-in for the Getui SDK com.igexin.sdk.message.GTNotificationMessage: a notification that arrived or was tapped
// (the app reads nothing from it).
package com.igexin.sdk.message;

import java.io.Serializable;

public class GTNotificationMessage implements Serializable {
}
