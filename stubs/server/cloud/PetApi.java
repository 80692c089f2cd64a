/*
 * Stand-in for the app's cloud HTTP API: pet cards and cat collars (device/catCollar, acty/collar,
 * acty/main/petcard). pets/: list_pets, list_unlinked_pets (data null when every card has a
 * collar), support (GET one, POST create, DELETE), pet_info (update), pet_avatars (multipart
 * pet_id and image, served under /media/), collar_data (POST a month of half-hour activity per day, GET the rows
 * since stime); 193200. pet_equips/: support (POST: a robot's collar, bound to pet_id, else to a new card;
 * DELETE: unbind), list_equipments (a robot's collars), equip_binds (bind times); 193300.
 */
package cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.Map;

import cloud.CloudServer.ApiError;
import cloud.CloudServer.Reply;
import cloud.CloudServer.Req;
import cloud.CloudState.Equip;
import cloud.CloudState.Pet;
import cloud.CloudState.Robot;
import cloud.CloudState.User;

import static cloud.CloudServer.BAD_PARAMS;

final class PetApi {
    static final int OK_PET = 193200, OK_EQUIP = 193300;
    private final CloudState state;

    private PetApi(CloudState state) {
        this.state = state;
    }

    static void install(CloudServer server) {
        PetApi api = new PetApi(server.state());
        server.route("GET", "/api/v1/pets/list_pets/", api::listPets);
        server.route("GET", "/api/v1/pets/list_unlinked_pets/", api::unlinkedPets);
        server.route("GET", "/api/v1/pets/support/", req -> Reply.code(OK_PET).data(api.petJson(api.pet(req))));
        server.route("POST", "/api/v1/pets/support/", api::createPet);
        server.route("DELETE", "/api/v1/pets/support/", api::deletePet);
        server.route("POST", "/api/v1/pets/pet_info/", req -> api.update(req, api.pet(req)));
        server.route("POST", "/api/v1/pets/pet_avatars/", api::avatar);
        server.route("GET,POST", "/api/v1/pets/collar_data/", api::collarData);
        server.route("POST", "/api/v1/pet_equips/support/", api::addEquip);
        server.route("DELETE", "/api/v1/pet_equips/support/", api::unbind);
        server.route("GET", "/api/v1/pet_equips/list_equipments/", api::equipments);
        server.route("GET", "/api/v1/pet_equips/equip_binds/", api::binds);
    }

    private Pet pet(Req req) throws ApiError {
        Pet pet = state.pets.get(req.integer("pet_id", -1));
        if (pet == null || pet.ownerId != req.requireUser().id) throw new ApiError(BAD_PARAMS);
        return pet;
    }

    private Equip equipOf(Pet pet) {
        for (Equip equip : state.equips.values()) if (equip.petId == pet.id) return equip;
        return null;
    }

    JsonObject petJson(Pet pet) {
        JsonObject json = new JsonObject();
        json.addProperty("pet_id", pet.id);
        json.addProperty("pet_name", pet.name);
        json.addProperty("gender", pet.gender);
        json.addProperty("variety", pet.variety);
        json.addProperty("pet_kind", pet.kind);
        json.addProperty("weight", pet.weight);
        json.addProperty("sterilization", pet.sterilization);
        json.addProperty("is_active", true);
        json.addProperty("birthday", pet.birthday);
        json.addProperty("pet_avatar", pet.avatar);
        json.addProperty("pet_card_color", pet.color);
        Equip equip = equipOf(pet);
        json.addProperty("is_monitored", equip != null);
        JsonArray ids = new JsonArray();
        if (equip != null) ids.add(equip.id);
        json.add("pet_equip_id", ids);
        return json;
    }

    /** One collar as CollarBindEboModel reads it. */
    private JsonObject equipJson(Equip equip) {
        JsonObject json = new JsonObject();
        Pet pet = state.pets.get(equip.petId);
        Robot robot = state.robots.get(equip.robotId);
        User owner = state.users.get(equip.ownerId);
        json.addProperty("pet_equip_id", equip.id);
        json.addProperty("machine_code", equip.machineCode);
        json.addProperty("machine_version", "ebo collar");
        json.addProperty("is_binding_pet", pet != null);
        json.addProperty("is_binding_robot", robot != null);
        JsonObject ownerJson = new JsonObject();
        ownerJson.addProperty("user_id", owner.id);
        ownerJson.addProperty("nickname", owner.nickname);
        ownerJson.addProperty("username", owner.username);
        json.add("equip_owner", ownerJson);
        if (pet != null) {
            JsonObject petJson = new JsonObject();
            petJson.addProperty("pet_id", pet.id);
            petJson.addProperty("pet_name", pet.name);
            petJson.addProperty("pet_avatar", pet.avatar);
            json.add("pet", petJson);
        }
        if (robot != null) json.add("robot", robotJson(robot));
        return json;
    }

    private static JsonObject robotJson(Robot robot) {
        JsonObject json = new JsonObject();
        json.addProperty("robot_id", robot.id);
        json.addProperty("robot_name", robot.name);
        json.addProperty("machine_code", robot.sn);
        json.addProperty("machine_version", robot.model);
        return json;
    }

    /** 193200, data [{pet_data, equip_data: [{pet_equip, robot}]}] of the user's pets. */
    Reply listPets(Req req) throws ApiError {
        int user = req.requireUser().id;
        JsonArray list = new JsonArray();
        for (Pet pet : state.pets.values()) {
            if (pet.ownerId != user) continue;
            JsonObject card = new JsonObject();
            card.add("pet_data", petJson(pet));
            JsonArray equips = new JsonArray();
            Equip equip = equipOf(pet);
            if (equip != null) {
                JsonObject item = new JsonObject();
                item.add("pet_equip", equipJson(equip));
                if (state.robots.get(equip.robotId) != null) item.add("robot", robotJson(state.robots.get(equip.robotId)));
                equips.add(item);
            }
            card.add("equip_data", equips);
            list.add(card);
        }
        return Reply.code(OK_PET).data(list);
    }

    Reply unlinkedPets(Req req) throws ApiError {
        int user = req.requireUser().id;
        JsonArray list = new JsonArray();
        for (Pet pet : state.pets.values()) {
            if (pet.ownerId == user && equipOf(pet) == null) list.add(petJson(pet));
        }
        return Reply.code(OK_PET).data(list.size() == 0 ? null : list);
    }

    Reply createPet(Req req) throws ApiError {
        Pet pet = state.addPet(req.requireUser().id, null);
        return update(req, pet);
    }

    private Reply update(Req req, Pet pet) {
        if (req.str("pet_name") != null) pet.name = req.str("pet_name");
        if (req.str("variety") != null) pet.variety = req.str("variety");
        if (req.str("birthday") != null) pet.birthday = req.str("birthday");
        if (req.str("pet_card_color") != null) pet.color = req.str("pet_card_color");
        pet.gender = req.integer("gender", pet.gender);
        pet.kind = req.integer("pet_kind", pet.kind);
        if (req.str("weight") != null) pet.weight = Float.parseFloat(req.str("weight"));
        if (req.str("sterilization") != null) pet.sterilization = req.flag("sterilization");
        return Reply.code(OK_PET).data(petJson(pet));
    }

    /** Deletes the card; its collar stays on the robot, unbound. */
    Reply deletePet(Req req) throws ApiError {
        Pet pet = pet(req);
        Equip equip = equipOf(pet);
        if (equip != null) equip.petId = 0;
        state.pets.remove(pet.id);
        return Reply.code(OK_PET);
    }

    /** Multipart {pet_id, image}. */
    Reply avatar(Req req) throws ApiError {
        byte[] id = req.part("pet_id");
        String petId = id == null ? "" : new String(id, java.nio.charset.StandardCharsets.UTF_8).trim();
        Pet pet = petId.matches("\\d+") ? state.pets.get(Integer.parseInt(petId)) : null;
        if (pet == null || pet.ownerId != req.requireUser().id) throw new ApiError(BAD_PARAMS);
        byte[] image = req.part("image");
        if (image == null || image.length == 0) throw new ApiError(BAD_PARAMS);
        String key = "pets/" + pet.id + "-" + System.nanoTime() + ".jpg";
        state.media.put(key, image);
        pet.avatar = state.baseUrl + "/media/" + key;
        return Reply.code(OK_PET).data(petJson(pet));
    }

    /**
     * POST {pet_id, equip_id, year, month, health_data: {day: [48 values]}} keeps each day; GET
     * ?pet_id&stime gives result {count, stime, etime, islast, cursor, data: [rows since stime]}.
     */
    Reply collarData(Req req) throws ApiError {
        Pet pet = pet(req);
        if (req.method.equals("POST")) {
            int year = req.integer("year", 0), month = req.integer("month", 0);
            JsonElement days = req.body.get("health_data");
            if (year == 0 || month == 0 || days == null || !days.isJsonObject()) throw new ApiError(BAD_PARAMS);
            for (Map.Entry<String, JsonElement> day : days.getAsJsonObject().entrySet()) {
                int d = Integer.parseInt(day.getKey());
                long time = LocalDate.of(year, month, d).atStartOfDay(ZoneOffset.UTC).toEpochSecond();
                pet.health.put(String.format("%s/%04d/%02d/%02d", req.str("equip_id"), year, month, d),
                        new Object[]{time, day.getValue().getAsJsonArray()});
            }
            JsonObject data = new JsonObject();
            data.addProperty("pet_id", pet.id);
            data.addProperty("equip_id", req.integer("equip_id", 0));
            return Reply.code(OK_PET).data(data);
        }
        long since = req.integer("stime", 0);
        JsonArray rows = new JsonArray();
        for (Map.Entry<String, Object[]> entry : pet.health.entrySet()) {
            if ((long) entry.getValue()[0] < since) continue;
            String[] key = entry.getKey().split("/");
            JsonObject row = new JsonObject();
            row.addProperty("pet_id", String.valueOf(pet.id));
            row.addProperty("equip_id", key[0]);
            row.addProperty("year", key[1]);
            row.addProperty("month", String.valueOf(Integer.parseInt(key[2])));
            row.addProperty("day", String.valueOf(Integer.parseInt(key[3])));
            row.addProperty("timestamp", (long) entry.getValue()[0]);
            row.add("health_data", (JsonArray) entry.getValue()[1]);
            rows.add(row);
        }
        JsonObject result = new JsonObject();
        result.addProperty("count", rows.size());
        result.addProperty("stime", since);
        result.addProperty("etime", System.currentTimeMillis() / 1000);
        result.addProperty("islast", true);
        result.addProperty("cursor", "");
        result.add("data", rows);
        return Reply.code(OK_PET).put("result", result);
    }

    /** A robot's collar {machine_code, robot_id[, pet_id]}: kept, and bound to the pet given, else to a new pet card. */
    Reply addEquip(Req req) throws ApiError {
        User user = req.requireUser();
        String code = req.str("machine_code");
        Robot robot = state.robots.get(req.integer("robot_id", -1));
        if (code == null || robot == null || !state.robotsOf(user.id).contains(robot)) throw new ApiError(BAD_PARAMS);
        Equip equip = null;
        for (Equip known : state.equips.values()) if (known.machineCode.equals(code)) equip = known;
        if (equip == null) {
            equip = new Equip(state.nextEquipId++, user.id, code);
            state.equips.put(equip.id, equip);
        }
        equip.robotId = robot.id;
        // Without a pet_id (the pet-card choice's "New card", or no free card) a new card is made.
        Pet pet = req.str("pet_id") != null ? pet(req) : state.addPet(user.id, null);
        Equip old = equipOf(pet);
        if (old != null) old.petId = 0;
        equip.petId = pet.id;
        equip.bindTime = System.currentTimeMillis() / 1000;
        return Reply.code(OK_EQUIP).data(equipJson(equip));
    }

    /** Removes the collar from the user's robot; its pet card stays. */
    Reply unbind(Req req) throws ApiError {
        Equip equip = state.equips.get(req.integer("equip_id", -1));
        if (equip == null || equip.ownerId != req.requireUser().id) throw new ApiError(BAD_PARAMS);
        state.equips.remove(equip.id);
        return Reply.code(OK_EQUIP);
    }

    Reply equipments(Req req) throws ApiError {
        int user = req.requireUser().id;
        int robot = req.integer("robot_id", -1);
        JsonArray list = new JsonArray();
        for (Equip equip : state.equips.values()) {
            if (equip.robotId == robot && equip.ownerId == user) list.add(equipJson(equip));
        }
        return Reply.code(OK_EQUIP).data(list);
    }

    /** result {equip_id: [{pet_id, bind_time, unbind_time}]} for the asked collars that have a pet. */
    Reply binds(Req req) throws ApiError {
        int user = req.requireUser().id;
        JsonObject result = new JsonObject();
        for (String id : req.all("equip_ids")) {
            for (String one : id.replaceAll("[\\[\\]\\s]", "").split(",")) {
                Equip equip = one.isEmpty() ? null : state.equips.get(Integer.parseInt(one));
                if (equip == null || equip.ownerId != user || equip.petId == 0) continue;
                JsonObject record = new JsonObject();
                record.addProperty("pet_id", equip.petId);
                record.addProperty("bind_time", equip.bindTime);
                record.addProperty("unbind_time", equip.unbindTime);
                JsonArray records = new JsonArray();
                records.add(record);
                result.add(String.valueOf(equip.id), records);
            }
        }
        return Reply.code(OK_EQUIP).put("result", result);
    }
}
