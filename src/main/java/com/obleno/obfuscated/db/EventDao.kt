package com.obleno.obfuscated.db

import com.obleno.mercury.plugin.internal.db.MercuryEvent

interface EventDao {
    fun insert(vararg events: MercuryEvent): List<Long>

    fun delete(uuid: String?): Int

    /** Deletes each event by its uuid; returns how many rows went. */
    fun deleteAll(eventList: Collection<MercuryEvent>): Int = eventList.sumOf { delete(it.uuid) }

    fun getAll(): List<MercuryEvent>
}
