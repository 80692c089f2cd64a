package com.velrovo.ebocode.device.catCollar

import model.CatCollarItem

/** Supplies a new empty collar list. */
object EmptyCollarListSupplier : () -> MutableList<CatCollarItem> {
    /**
     * Creates a new list on every call, so callers never share one.
     */
    override fun invoke(): MutableList<CatCollarItem> = arrayListOf()
}
