package com.velrovo.ebocode.custom.view;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The user lookups of the avatar rows keep the user the cloud found, under its id. */
@RunWith(RobolectricTestRunner.class)
public class UserLookupCallbackTest {
    /** A users/user/ reply with one user, as the cloud gives it. */
    static final String ONE_USER = "{\"code\":193100,\"data\":{\"count\":1,\"results\":[{\"id\":5,\"username\":\"ann@example.com\","
            + "\"avatar\":\"\",\"nickname\":\"Ann\",\"registry_region\":\"US\",\"email\":\"ann@example.com\",\"phone_num\":\"\",\"gender\":1}]}}";

    final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void avatarIconLayoutKeepsTheUserFound() {
        AvatarIconLayout layout = new AvatarIconLayout(context);
        new UserQueryCallback(layout).onSuccess(ONE_USER);
        assertEquals("Ann", layout.getMArrayMap().get(5).getNickname());
    }

    @Test
    public void profilePictureLayoutKeepsTheUserFound() {
        UserProfilePictureLayout layout = new UserProfilePictureLayout(context);
        new SecuritySwitchCompatUserIdCallback(layout).onSuccess(ONE_USER);
        assertEquals("Ann", layout.getMArrayMap().get(5).getNickname());
    }
}
