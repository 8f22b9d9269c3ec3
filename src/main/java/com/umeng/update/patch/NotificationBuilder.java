/*
 * Builds a notification two ways at once. Each setter updates a Notification.Builder on API 14 and
 * later, and also writes the matching field of a plain Notification, so the plain object is filled
 * even where no builder exists. Setters return this for chaining. Below API 14 the protected
 * builder field stays null, so subclasses must only touch it behind the same version check.
 */
package com.umeng.update.patch;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.widget.RemoteViews;

import java.lang.reflect.Field;

public class NotificationBuilder {
    protected Notification.Builder builder;
    protected Context context;
    protected Notification notification;

    public NotificationBuilder(Context context) {
        this.notification = new Notification();
        this.context = context.getApplicationContext();
        if (Build.VERSION.SDK_INT >= 14) {
            this.builder = new Notification.Builder(context);
        }
    }

    public final NotificationBuilder setSmallIcon(int icon) {
        if (Build.VERSION.SDK_INT >= 14) {
            this.builder.setSmallIcon(icon);
        }
        this.notification.icon = icon;
        return this;
    }

    public final NotificationBuilder setWhen(long when) {
        if (Build.VERSION.SDK_INT >= 14) {
            this.builder.setWhen(when);
        }
        this.notification.when = when;
        return this;
    }

    public final NotificationBuilder setContentIntent(PendingIntent intent) {
        if (Build.VERSION.SDK_INT >= 14) {
            this.builder.setContentIntent(intent);
        }
        this.notification.contentIntent = intent;
        return this;
    }

    public final NotificationBuilder setOngoing(boolean b) {
        if (Build.VERSION.SDK_INT >= 14) {
            this.builder.setOngoing(b);
        }
        if (b) {
            // 2 is Notification.FLAG_ONGOING_EVENT; &= -3, which equals ~2, clears only that bit.
            this.notification.flags |= 2;
        } else {
            this.notification.flags &= -3;
        }
        return this;
    }

    public final NotificationBuilder setContent(RemoteViews v) {
        // The content view goes to the builder only on API 14 and 15; from 16 on, only the
        // Notification's contentView field is set.
        if (Build.VERSION.SDK_INT < 16 && Build.VERSION.SDK_INT >= 14) {
            this.builder.setContent(v);
        }
        this.notification.contentView = v;
        return this;
    }

    public final NotificationBuilder setAutoCancel(boolean b) {
        if (Build.VERSION.SDK_INT >= 14) {
            this.builder.setAutoCancel(b);
        }
        if (b) {
            // 16 is Notification.FLAG_AUTO_CANCEL; -17, which equals ~16, clears only that bit.
            this.notification.flags |= 16;
        } else {
            this.notification.flags &= -17;
        }
        return this;
    }

    public final NotificationBuilder setTicker(CharSequence tickerText) {
        if (Build.VERSION.SDK_INT >= 14) {
            this.builder.setTicker(tickerText);
        }
        this.notification.tickerText = tickerText;
        return this;
    }

    public final void clearActions() {
        if (Build.VERSION.SDK_INT >= 16) {
            try {
                // Uses reflection to replace the builder's private action list with a new empty
                // instance of the same class. Any failure, such as the field not existing, is
                // silently ignored.
                Field field = Notification.Builder.class.getDeclaredField("mActions");
                field.setAccessible(true);
                field.set(this.builder, field.get(this.builder).getClass().newInstance());
            } catch (Exception e) {
            }
        }
    }
}
