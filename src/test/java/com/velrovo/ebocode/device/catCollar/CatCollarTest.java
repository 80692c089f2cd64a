/*
 * Exercises one robot's collar list against a class-wide in-process cloud and a simulated robot.
 * login adds a user and a robot, waits until that robot is the app's current device, and hands the
 * user and robot back through one-slot arrays; openList then starts the collar list for that uid.
 * Some tests put collars in the robot's nearby list and pair them through the add flow. Others use
 * pairedCollar to place a collar that is already bound on both the robot and the cloud before the
 * list opens. Asserts read both the screen, by view id or visible text, and the cloud and robot
 * records the app changed.
 */
package com.velrovo.ebocode.device.catCollar;

import static com.velrovo.ebocode.acty.main.me.MePath.tap;
import static com.velrovo.ebocode.acty.main.me.MePath.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.velrovo.ebocode.acty.collar.AddPetCardActivity;
import com.velrovo.ebocode.acty.collar.ConnectCatCollarSuccessActivity;
import com.velrovo.ebocode.acty.collar.PetDetailActivity;
import com.velrovo.ebocode.acty.main.helper.DeviceHelper;
import com.velrovo.ebocode.acty.main.me.MePath;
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

/**
 * Robot menu item 5, the cat collars: pairing a collar the robot finds and binding it to a pet card,
 * the pet's page with the activity the collar recorded, editing a pet card, unbinding and deleting.
 */
@RunWith(RobolectricTestRunner.class)
public class CatCollarTest {
    static CloudServer cloud;

    @BeforeClass
    public static void startCloud() throws Exception {
        // One cloud serves the whole class, so each test uses its own email and uid to keep other
        // tests' records out of its lookups.
        cloud = CloudServer.startForApp();
    }

    /** Logs in with a robot that holds collars; openCollars then opens its collar list (as the menu's ActionClickListener does). */
    static Device login(String email, String uid, SimulatedRobot[] robot, CloudState.User[] user) {
        user[0] = cloud.state().addUser(email, null, null, "secret12", "US");
        cloud.state().addRobot(user[0].id, uid, "Cat Ebo", "EBO CatPal Pro");
        robot[0] = Robots.installFor(cloud).stream().filter(r -> r.uid.equals(uid)).findFirst().get();
        Device device = MePath.login(email, "secret12");
        // Blocks until the app's current device is this robot and its status state is 5, so the
        // screens opened next belong to it.
        until(device, () -> DeviceHelper.currentDevice != null && uid.equals(DeviceHelper.currentDevice.info.getUDID()) && DeviceHelper.currentDevice.status.state == 5);
        return device;
    }

    static Device openCollars(String email, String uid, SimulatedRobot[] robot, CloudState.User[] user) {
        Device device = login(email, uid, robot, user);
        openList(device, uid);
        return device;
    }

    static void openList(Device device, String uid) {
        // The list opens on top of whatever screen is current, so device.back() from the list
        // returns there and openList can run again.
        device.open(new android.content.Intent(device.top(), CatCollarListAct.class).putExtra("uid", uid));
        device.pass(3000);
    }

    /** The robot holds a collar with a week of activity, bound on the cloud to a new pet card ten days ago. */
    static SimulatedRobot.Collar pairedCollar(SimulatedRobot robot, CloudState.User user, CloudState.Pet pet) {
        SimulatedRobot.Collar collar = new SimulatedRobot.Collar(3, 7);
        // The collar goes into the robot's held collars rather than its nearby ones, so no pairing
        // flow runs.
        robot.collars.add(collar);
        int robotId = cloud.state().robotsOf(user.id).get(0).id;
        // The cloud binds the collar under the string form of its id, the same form the tests
        // compare machine codes with. The bind time is ten days ago: 10 * 86400 seconds before
        // now, in epoch seconds.
        cloud.state().addEquip(user.id, robotId, util.CommonUtil.INSTANCE.uniqueIdToString(collar.id),
                pet.id, System.currentTimeMillis() / 1000 - 10 * 86400);
        return collar;
    }

    /** The collar's steps on the days whose local date (yyyy-MM-dd) starts with the prefix. */
    static int steps(SimulatedRobot.Collar collar, String prefix) {
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd");
        int sum = 0;
        for (java.util.Map.Entry<Long, int[]> day : collar.days.entrySet()) {
            // Keys are epoch seconds, multiplied by 1000 for Date. The full date as a prefix picks
            // one day, its first seven characters (yyyy-MM) pick a month, and its first four pick
            // a year; each matching day adds all of its slot values.
            if (!format.format(new java.util.Date(day.getKey() * 1000)).startsWith(prefix)) continue;
            for (int slot : day.getValue()) sum += slot;
        }
        return sum;
    }

    /** Long-presses the collar list's card that shows the name, then taps the red mark it shows. */
    static void removeMark(Device device, String name) {
        android.view.View card = device.find(name, 0);
        while (!card.isLongClickable()) card = (android.view.View) card.getParent();
        card.performLongClick();
        device.settle();
        // The mark is looked up inside this card after the long press, so a mark on another card
        // is never clicked.
        android.view.View mark = card.findViewById(com.zenlero.ebo.intl.R.id.roundCat);
        try {
            // A real half-second pause between the long press and the tap on the mark.
            Thread.sleep(550);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        mark.performClick();
        device.pass(500);
    }

    static String text(Device device, String id) {
        android.view.View view = device.find(id, 0);
        // Returns null when the view is absent, so conditions such as "Tom".equals(text(...)) stay
        // false instead of throwing.
        return view == null ? null : ((android.widget.TextView) view).getText().toString();
    }

    @Test
    public void pairsTheCollarTheRobotFindsAndBindsItToAPetCard() {
        SimulatedRobot[] robot = new SimulatedRobot[1];
        CloudState.User[] user = new CloudState.User[1];
        Device device = openCollars("collar1@example.com", "UIDCOLLAR0000001", robot, user);
        // Added after the list opens but before the add flow starts, so the collar is there when
        // the pairing flow asks the robot.
        robot[0].collarsNearby.add(new SimulatedRobot.Collar(1, 7));
        // The pet card is made directly on the cloud, so the pet picker has a card to offer.
        CloudState.Pet pet = cloud.state().addPet(user[0].id, "Mimi");
        tap(device, "addIv");
        tap(device, "img_status_tip");
        tap(device, "btn_Confirm");
        until(device, () -> device.find("Mimi", 0) != null);
        assertTrue(device.top() instanceof SelectPetCardActivity);
        tap(device, "Mimi");
        tap(device, "tv_right");
        until(device, () -> device.top() instanceof ConnectCatCollarSuccessActivity);
        // Pairing moved the collar into the robot's held collars, and the cloud bound it to the
        // pet that was picked.
        assertEquals(1, robot[0].collars.size());
        assertTrue(cloud.state().equips.values().stream().anyMatch(e -> e.petId == pet.id));
        tap(device, "btnConfirm");
        assertTrue(device.top() instanceof CatCollarListAct);
        // the list loads again: the robot's collar shows its battery and the pet it is bound to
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
        // There is no retry button before the wait; the failure screen appears only after the
        // timeout.
        assertNull(device.find("btn_retry", 0));
        // Advances the main looper's clock by 121 seconds without real waiting, which lets the
        // pairing's time limit run out.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(121));
        device.settle();
        assertNotNull("the pairing failed", device.find("Pairing failed", 0));
        assertEquals("Pairing timed out. Please try again.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void petDetailChartsTheStepsTheCollarSyncedThroughTheRobot() {
        SimulatedRobot[] robot = new SimulatedRobot[1];
        CloudState.User[] user = new CloudState.User[1];
        Device device = login("collar3@example.com", "UIDCOLLAR0000003", robot, user);
        CloudState.Pet pet = cloud.state().addPet(user[0].id, "Luna");
        SimulatedRobot.Collar collar = pairedCollar(robot[0], user[0], pet);
        openList(device, "UIDCOLLAR0000003");
        // the list asks the robot for the collar's week and sends it to the cloud
        until(device, () -> pet.health.size() == 7);
        assertEquals(7, pet.health.size());
        tap(device, "Luna");
        assertTrue(device.top() instanceof PetDetailActivity);
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        // The day view's total must equal the sum of today's slots in the collar's data; the test
        // waits because that data arrives after the page opens.
        until(device, () -> String.valueOf(steps(collar, today)).equals(text(device, "tv_total_step")));
        assertEquals(String.valueOf(steps(collar, today)), text(device, "tv_total_step"));
        assertEquals("Luna", ((PetDetailActivity) device.top()).nameText.getText().toString());
        tap(device, "tv_month");
        // The month and year tabs reuse the same total view, and their expected values come from
        // the yyyy-MM and yyyy prefixes.
        assertEquals(String.valueOf(steps(collar, today.substring(0, 7))), text(device, "tv_total_step"));
        tap(device, "tv_year");
        assertEquals(String.valueOf(steps(collar, today.substring(0, 4))), text(device, "tv_total_step"));
    }

    @Test
    public void aCollarPairedWhileNoPetCardIsFreeGetsANewCardWhosePageOpens() {
        SimulatedRobot[] robot = new SimulatedRobot[1];
        CloudState.User[] user = new CloudState.User[1];
        Device device = openCollars("collar4@example.com", "UIDCOLLAR0000004", robot, user);
        // This user has no pet card, so pairing skips the picker and goes straight to the success
        // screen.
        SimulatedRobot.Collar collar = new SimulatedRobot.Collar(2, 0);
        robot[0].collarsNearby.add(collar);
        tap(device, "addIv");
        tap(device, "img_status_tip");
        tap(device, "btn_Confirm");
        until(device, () -> device.top() instanceof ConnectCatCollarSuccessActivity);
        assertTrue(device.top() instanceof ConnectCatCollarSuccessActivity);
        String code = util.CommonUtil.INSTANCE.uniqueIdToString(collar.id);
        // The new binding must carry the collar's code, point at a pet that exists on the cloud,
        // and belong to this user.
        assertTrue(cloud.state().equips.values().stream().anyMatch(e -> e.machineCode.equals(code) && cloud.state().pets.containsKey(e.petId) && e.ownerId == user[0].id));
        tap(device, "btnConfirm");
        assertTrue(device.top() instanceof CatCollarListAct);
        until(device, () -> device.find("Unnamed pet card", 0) != null);
        tap(device, "Unnamed pet card");
        assertTrue(device.top() instanceof PetDetailActivity);
    }

    @Test
    public void editsThePetCardWithANewAvatar() throws Exception {
        SimulatedRobot[] robot = new SimulatedRobot[1];
        CloudState.User[] user = new CloudState.User[1];
        Device device = login("collar5@example.com", "UIDCOLLAR0000005", robot, user);
        CloudState.Pet pet = cloud.state().addPet(user[0].id, "Tom");
        openList(device, "UIDCOLLAR0000005");
        until(device, () -> device.find("Tom", 0) != null);
        tap(device, "Tom");
        tap(device, "btn_right");
        until(device, () -> device.top() instanceof AddPetCardActivity && "Tom".equals(text(device, "et_cat_name")));
        MePath.photo(device);
        tap(device, "img_cat");
        MePath.pickPhoto(device);
        // The avatar uploads as soon as it is picked, before the card is saved, so the pet's
        // avatar path is set while the editor is still open.
        until(device, () -> !pet.avatar.isEmpty());
        // Skips past "/media/" (7 characters) to reach the stored media key, then checks that the
        // upload's first byte is 0xff, the first byte of a JPEG.
        assertEquals((byte) 0xff, cloud.state().media.get(pet.avatar.substring(pet.avatar.indexOf("/media/") + 7))[0]); // a JPEG
        device.type("et_cat_name", "Tom Cat");
        tap(device, "tv_male");
        // a lone "." in the weight field is no number: the card saves without touching the weight
        device.type("et_weight", ".");
        tap(device, "btn_right");
        until(device, () -> device.top() instanceof CatCollarListAct && device.find("Tom Cat", 0) != null);
        assertEquals("Tom Cat", pet.name);
        // The weight is still 0 after the first save because "." did not parse.
        assertEquals(0f, pet.weight, 0.001f);
        tap(device, "Tom Cat");
        tap(device, "btn_right");
        until(device, () -> device.top() instanceof AddPetCardActivity && "Tom Cat".equals(text(device, "et_cat_name")));
        // The second edit sets a real weight: 4.5 reaches the cloud, and the pet page shows it
        // with its unit.
        device.type("et_weight", "4.5");
        tap(device, "btn_right");
        // saved: the editor and the pet's page close, and the collar list shows the card again
        until(device, () -> device.top() instanceof CatCollarListAct && device.find("Tom Cat", 0) != null);
        assertEquals("Tom Cat", pet.name);
        assertEquals(1, pet.gender);
        assertEquals(4.5f, pet.weight, 0.001f);
        tap(device, "Tom Cat");
        until(device, () -> "4.5 kg".equals(text(device, "tv_tag_weight")));
        assertEquals("4.5 kg", text(device, "tv_tag_weight"));
    }

    /** A finger held on the card's name puts it in delete mode; its red mark, then Remove, takes the collar off the list. */
    @Test
    public void aLongPressOnACollarCardRemovesTheCollar() {
        SimulatedRobot[] robot = new SimulatedRobot[1];
        CloudState.User[] user = new CloudState.User[1];
        Device device = login("collar7@example.com", "UIDCOLLAR0000007", robot, user);
        pairedCollar(robot[0], user[0], cloud.state().addPet(user[0].id, "Mimi"));
        openList(device, "UIDCOLLAR0000007");
        until(device, () -> device.find("90%", 0) != null);
        assertTrue(device.press("Mimi", 1200));
        tap(device, "roundCat");
        tap(device, "Remove");
        // Waits on both sides: the robot no longer holds the collar, and the battery text is gone
        // from the screen.
        until(device, () -> robot[0].collars.isEmpty() && device.find("90%", 0) == null);
        assertTrue(cloud.state().equips.values().stream().noneMatch(e -> e.ownerId == user[0].id));
        device.back();
        // Reopening the list from scratch shows that the removal happened on the robot and the
        // cloud, not only on the screen.
        openList(device, "UIDCOLLAR0000007");
        until(device, () -> device.find("No collar", 0) != null);
        assertNull(device.find("90%", 0));
    }

    @Test
    public void unbindsACollarAndDeletesAPetCard() {
        SimulatedRobot[] robot = new SimulatedRobot[1];
        CloudState.User[] user = new CloudState.User[1];
        Device device = login("collar6@example.com", "UIDCOLLAR0000006", robot, user);
        CloudState.Pet mimi = cloud.state().addPet(user[0].id, "Mimi");
        pairedCollar(robot[0], user[0], mimi);
        CloudState.Pet tom = cloud.state().addPet(user[0].id, "Tom");
        openList(device, "UIDCOLLAR0000006");
        until(device, () -> device.find("Mimi", 0) != null && device.find("Tom", 0) != null);
        removeMark(device, "Mimi");
        // btnCancel is the dialog button that goes ahead here: the collar is unbound, and its pet
        // card stays.
        tap(device, "btnCancel");
        until(device, () -> robot[0].collars.isEmpty() && cloud.state().equips.values().stream().noneMatch(e -> e.ownerId == user[0].id));
        assertTrue("the robot forgot the collar", robot[0].collars.isEmpty());
        assertTrue("the cloud unbound it", cloud.state().equips.values().stream().noneMatch(e -> e.ownerId == user[0].id));
        assertTrue(cloud.state().pets.containsKey(mimi.id));
        // Tom has no collar, so the same mark and button delete the pet card itself.
        removeMark(device, "Tom");
        tap(device, "btnCancel");
        until(device, () -> !cloud.state().pets.containsKey(tom.id));
        assertFalse(cloud.state().pets.containsKey(tom.id));
        assertNull(device.find("Tom", 0));
    }
}
