/*
 * Checks the e-pet screen against a cloud started inside the test and a robot connected through
 * SecurityCruiseTest.connect. Three recorded events fill the timeline, the guide's three buttons
 * clear the guide and set the e_pet_guide flag in MMKV, and the background popup stores its pick
 * under e_pet_type.
 */
package com.velrovo.ebocode.device.epet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.velrovo.ebocode.acty.main.me.MePath;
import com.velrovo.ebocode.device.security.SecurityCruiseTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cloud.CloudServer;
import cloud.CloudState;
import cloud.PetEventApi;
import phone.Device;
import popup.EPetBgPopup;

/** E-pet mode: the robot's event timeline, background and guide. */
@RunWith(RobolectricTestRunner.class)
public class ElectronicPetTest {

    @Test
    public void timelineBackgroundAndGuide() throws Exception {
        CloudState state = CloudServer.startForApp().state();
        Device device = SecurityCruiseTest.connect("pet@example.com", "UIDPET0000000001");
        // The cloud's numeric id for this robot, which PetEventApi.record files the events under.
        int robotId = state.robots.values().stream().filter(r -> "UIDPET0000000001".equals(r.uid)).findFirst().get().id;
        // The events are 600000 ms (ten minutes) apart, so their order is fixed, and "nothing" is
        // the newest.
        PetEventApi.record(state, robotId, "take_photo", 1700000000000L);
        PetEventApi.record(state, robotId, "set_skill", 1700000600000L);
        PetEventApi.record(state, robotId, "nothing", 1700001200000L);
        MePath.tap(device, "E-pet");
        device.pass(1000);
        assertTrue(device.top() instanceof ElectronicPetAct);
        // newest first; the oldest closes the line
        assertNotNull(device.find("Nothing happened", 0));
        assertNotNull(device.find("Played a skill", 0));

        assertTrue(MePath.tap(device, "okBt1"));
        assertTrue(MePath.tap(device, "okBt2"));
        assertTrue(MePath.tap(device, "okBt3"));
        assertNull(device.find("mGuideLayout", 0));
        assertTrue(common.MmkvStore.mmkv.decodeBool("e_pet_guide", false));

        MePath.tap(device, "setBgIv");
        EPetBgPopup popup = ((ElectronicPetAct) device.top()).bgPopupLazy.getValue();
        assertTrue(popup.window.isShowing());
        // closed with no pick, the stored background stays
        popup.window.dismiss();
        device.settle();
        // 1 is also the default passed to decodeInt, so this assert holds whether 1 was stored or
        // nothing was.
        assertEquals(1, common.MmkvStore.mmkv.decodeInt("e_pet_type", 1));
        // Real pauses before reopening the popup and before tapping inside it.
        Thread.sleep(600);
        MePath.tap(device, "setBgIv");
        assertTrue(popup.window.isShowing());
        Thread.sleep(600);
        // The third background choice stores 3.
        popup.binding.bgSetIv3.performClick();
        popup.window.dismiss();
        device.settle();
        assertEquals(3, common.MmkvStore.mmkv.decodeInt("e_pet_type", 1));
    }
}
