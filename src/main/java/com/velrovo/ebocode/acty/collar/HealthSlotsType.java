package com.velrovo.ebocode.acty.collar;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Type token for a record's health_data: the JSON list of per-slot step counts, read as integers
 * so the slots can be summed and shifted.
 */
public final class HealthSlotsType extends TypeToken<List<Integer>> {
}
