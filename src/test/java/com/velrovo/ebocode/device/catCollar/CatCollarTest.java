package com.velrovo.ebocode.device.catCollar;

import static com.velrovo.ebocode.acty.main.me.MePath.tap;
import static com.velrovo.ebocode.acty.main.me.MePath.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.velrovo.ebocode.acty.collar.ConnectCatCollarSuccessActivity;
import com.velrovo.ebocode.acty.main.helper.DeviceHelper;
import com.velrovo.ebocode.acty.main.petcard.SelectPetCardActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cloud.CloudServer;
import cloud.CloudState;
import phone.Device;
import robot.Robots;
import robot.SimulatedRobot;

/** Robot menu item 5, the cat collars: pairing a collar the robot finds and binding it to a pet card. */
@RunWith(RobolectricTestRunner.class)
public class CatCollarTest {
    static CloudServer cloud;

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = CloudServer.startForApp();
    }

    /** Logs in with a robot that holds collars and opens its collar list (as the menu's ActionClickListener does). */
    static Device openCollars(String email, String uid, SimulatedRobot[] robot, CloudState.User[] user) {
        user[0] = cloud.state().addUser(email, null, null, "secret12", "US");
        cloud.state().addRobot(user[0].id, uid, "Cat Ebo", "EBO CatPal Pro");
        robot[0] = Robots.installFor(cloud).stream().filter(r -> r.uid.equals(uid)).findFirst().get();
        Device device = new Device();
        device.launch();
        device.click("agreeBt", 0);
        device.pass(500);
        device.click("tvEmail", 0);
        device.type("editPhoneOrEmail", email);
        device.type("editTextPwd", "secret12");
        device.click("textByBottomIv", 0);
        device.click("btnConfirm", 0);
        until(device, () -> DeviceHelper.currentDevice != null && uid.equals(DeviceHelper.currentDevice.info.getUDID()) && DeviceHelper.currentDevice.status.state == 5);
        device.open(new android.content.Intent(device.top(), CatCollarListAct.class).putExtra("uid", uid));
        device.pass(3000);
        return device;
    }

    @Test
    public void pairsTheCollarTheRobotFindsAndBindsItToAPetCard() {
        SimulatedRobot[] robot = new SimulatedRobot[1];
        CloudState.User[] user = new CloudState.User[1];
        Device device = openCollars("collar1@example.com", "UIDCOLLAR0000001", robot, user);
        robot[0].collarsNearby.add(new SimulatedRobot.Collar(1, 7));
        CloudState.Pet pet = cloud.state().addPet(user[0].id, "Mimi");
        tap(device, "addIv");
        tap(device, "img_status_tip");
        tap(device, "btn_Confirm");
        until(device, () -> device.find("Mimi", 0) != null);
        assertTrue(device.top() instanceof SelectPetCardActivity);
        tap(device, "Mimi");
        tap(device, "tv_right");
        until(device, () -> device.top() instanceof ConnectCatCollarSuccessActivity);
        assertEquals(1, robot[0].collars.size());
        assertTrue(cloud.state().equips.values().stream().anyMatch(e -> e.petId == pet.id));
        tap(device, "btnConfirm");
        assertTrue(device.top() instanceof CatCollarListAct);
        // the list opened again: the robot's collar shows its battery and the pet it is bound to
        device.open(new android.content.Intent(device.top(), CatCollarListAct.class).putExtra("uid", "UIDCOLLAR0000001"));
        until(device, () -> device.find("Mimi", 0) != null);
        assertNotNull(device.find("Mimi", 0));
        assertNotNull(device.find("90%", 0));
    }

    @Test
    public void pairingTimesOutWhenTheRobotFindsNoCollar() {
        Device device = openCollars("collar2@example.com", "UIDCOLLAR0000002", new SimulatedRobot[1], new CloudState.User[1]);
        tap(device, "addIv");
        tap(device, "img_status_tip");
        tap(device, "btn_Confirm");
        assertNull(device.find("btn_retry", 0));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(121));
        device.settle();
        assertNotNull("the pairing failed", device.find("Pairing failed", 0));
        assertEquals("Collar failure hint5", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
