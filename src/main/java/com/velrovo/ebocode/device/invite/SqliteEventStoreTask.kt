/*
 * Handles two jobs. execute and apply with opCode 4 write one event into the SQLite tables
 * transport_contexts, events, event_payloads and event_metadata. The other apply path reads cursor
 * rows back into PersistedEvent objects. accept reacts to hour-wheel selections on three invite
 * screens and keeps the minute wheel's list, index and minuteValue consistent. The three
 * constructor fields hold different types on each path, and every path casts them on use.
 */
package com.velrovo.ebocode.device.invite

import adapter.MultiTypeAdapter
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import android.util.Log
import app.gesture.IntCallback
import app.util2.Logger2
import common.CommonPacket
import encoding.NonNullString
import event.EventBuilder
import kotlin.jvm.internal.Ref
import persistence.GuardComponent
import persistence.PersistedEvent
import persistence.Transformer
import priority.PriorityMapper
import transport.TransportRuntime
import synchronization.GuardedTask
import transport.BackendTransportContext
import transport.EventPayload
import transport.EventRecord
import transport.TransportContext
import transport.TransportBackend
import java.util.Arrays
import java.util.Collections

/**
 * Several callbacks in one class; [opCode] selects the one that runs.
 */
class SqliteEventStoreTask(val owner: Any?, val transportContext: Any?, val opCode: Int, val event: Any?) : IntCallback, GuardedTask, Transformer {
   /**
    * Logs the event, passes an opCode-4 copy of this task to store.inTransaction to do the write,
    * and then asks runtime.scheduler to schedule the context with arguments 1 and false.
    */
   override fun execute(): Any? {
      val runtime = this.owner as TransportRuntime
      val context = this.transportContext as TransportContext
      val record = this.event as EventRecord
      val store = runtime.eventStore as GuardComponent
      val backendContext = context as BackendTransportContext
      Log.d(
         CommonPacket.logTag("SQLiteEventStore"),
         String.format(
            "Storing event with priority=%s, name=%s for destination %s",
            backendContext.priority, record.transportName, backendContext.backendName
         )
      )
      // The transaction's result is the new events row id, or -1 when the storage cap was hit.
      if ((store.inTransaction(SqliteEventStoreTask(store, context, 4, record)) as Long) >= 1L && context == null) {
         throw NullPointerException("Null transportContext")
      }

      (runtime.scheduler as TransportBackend).schedule(context, 1, false)
      return null
   }

   /**
    * opCode 4 returns the new event id or -1. Any other opCode fills the list held in
    * transportContext and returns null.
    */
   override fun apply(input: Any?): Any? {
      // Chunk sequence numbers start at 1, and only the chunk loop below uses this counter.
      var sequenceNum = 1
      when (this.opCode) {
         4 -> {
            val store = this.owner as GuardComponent
            val context = this.transportContext as TransportContext
            val record = this.event as EventRecord
            val database = input as SQLiteDatabase
            // The database size is page_size times page_count; 4096-byte pages times 250 pages
            // gives 1,024,000 bytes.
            val pageCount = store.getDatabase().compileStatement("PRAGMA page_count").use { it.simpleQueryForLong() }
            val usedBytes = store.getDatabase().compileStatement("PRAGMA page_size").use { it.simpleQueryForLong() } * pageCount
            val config = store.config
            val result: Long
            // When the database is at or over maxStorageBytes, nothing is inserted and -1 is
            // returned.
            if (usedBytes >= config.maxStorageBytes) {
               result = -1L
            } else {
               // An existing context row is reused. Otherwise a new one is inserted with
               // next_request_ms 0, and extras are stored as Base64 only when present.
               val existingContextId = GuardComponent.getTransportContextId(database, context)
               val contextId: Long
               if (existingContextId != null) {
                  contextId = existingContextId
               } else {
                  val contextValues = ContentValues()
                  val backendContext = context as BackendTransportContext
                  contextValues.put("backend_name", backendContext.backendName)
                  contextValues.put("priority", PriorityMapper.toInt(backendContext.priority))
                  contextValues.put("next_request_ms", 0)
                  val extras = backendContext.extras
                  if (extras != null) {
                     contextValues.put("extras", Base64.encodeToString(extras, Base64.DEFAULT))
                  }
                  // The row id returned by insert becomes the context_id foreign key of the event.
                  contextId = database.insert("transport_contexts", null, contextValues)
               }

               val bytes = record.payload.bytes
               val maxBlobBytes = config.maxBlobBytes
               val inline: Boolean
               // A payload of up to maxBlobBytes is stored inline in events. A larger one leaves
               // events.payload empty and goes to event_payloads instead.
               if (bytes.size <= maxBlobBytes) {
                  inline = true
               } else {
                  inline = false
               }

               val values = ContentValues()
               values.put("context_id", contextId)
               values.put("transport_name", record.transportName)
               values.put("timestamp_ms", record.timestampMs)
               values.put("uptime_ms", record.uptimeMs)
               values.put("payload_encoding", record.payload.encoding.value)
               values.put("code", record.code)
               values.put("num_attempts", 0)
               values.put("inline", inline)
               values.put("payload", if (inline) bytes else ByteArray(0))
               val eventId = database.insert("events", null, values)
               if (!inline) {
                  // Payloads larger than one row are stored in numbered chunks
                  val chunkCount = Math.ceil(bytes.size.toDouble() / maxBlobBytes).toInt()
                  // With 2500 bytes and maxBlobBytes 1000, chunkCount is ceil(2.5) = 3. The chunks
                  // cover [0,1000), [1000,2000) and [2000,2500), with sequence_num 1, 2 and 3.
                  while (sequenceNum <= chunkCount) {
                     val chunk = Arrays.copyOfRange(bytes, (sequenceNum - 1) * maxBlobBytes, Math.min(sequenceNum * maxBlobBytes, bytes.size))
                     val chunkValues = ContentValues()
                     chunkValues.put("event_id", eventId)
                     chunkValues.put("sequence_num", sequenceNum)
                     chunkValues.put("bytes", chunk)
                     database.insert("event_payloads", null, chunkValues)
                     sequenceNum++
                  }
               }

               // Each metadata entry gets its own event_metadata row, and both keys and values are
               // cast to String.
               for (entry in Collections.unmodifiableMap(record.metadata).entries) {
                  val metadataValues = ContentValues()
                  metadataValues.put("event_id", eventId)
                  metadataValues.put("name", entry.key as String)
                  metadataValues.put("value", entry.value as String)
                  database.insert("event_metadata", null, metadataValues)
               }
               result = eventId
            }

            return result
         }
         else -> {
            val store = this.owner as GuardComponent
            val events = this.transportContext as MutableList<Any?>
            val context = this.event as TransportContext
            val cursor = input as Cursor
            while (cursor.moveToNext()) {
               val id = cursor.getLong(0)
               // Any non-zero value in column 7 counts as inline.
               val inline = cursor.getInt(7) != 0
               val builder = EventBuilder()
               builder.metadata = HashMap()
               // A null transport name aborts the read with NullPointerException.
               val transportName = cursor.getString(1) ?: throw NullPointerException("Null transportName")
               builder.transportName = transportName
               builder.timestampMs = cursor.getLong(2)
               builder.uptimeMs = cursor.getLong(3)
               if (inline) {
                  // A null encoding falls back to GuardComponent.DEFAULT_ENCODING.
                  val encodingName: String? = cursor.getString(4)
                  builder.setPayload(
                     EventPayload(
                        if (encodingName == null) GuardComponent.DEFAULT_ENCODING else NonNullString(encodingName),
                        cursor.getBlob(5)
                     )
                  )
               } else {
                  // The payload is read from event_payloads for this id, ordered by sequence_num,
                  // which is the order the opCode 4 branch wrote the chunks in.
                  val encodingName: String? = cursor.getString(4)
                  builder.setPayload(
                     EventPayload(
                        if (encodingName == null) GuardComponent.DEFAULT_ENCODING else NonNullString(encodingName),
                        GuardComponent.withCursor(
                           store.getDatabase().query(
                              "event_payloads", arrayOf("bytes"), "event_id = ?",
                              arrayOf(id.toString()), null, null, "sequence_num"
                           ),
                           androidx.constraintlayout.core.state.b_2(28)
                        ) as ByteArray
                     )
                  )
               }
               // code is nullable in the table, so the builder gets it only when the column is not
               // null.
               if (!cursor.isNull(6)) {
                  builder.code = cursor.getInt(6)
               }
               val record = builder.build()
               // Each row becomes a PersistedEvent that keeps its database id and the context
               // passed in.
               events.add(PersistedEvent(id, context, record))
            }
            return null
         }
      }
   }

   /**
    * Hour-wheel listener. position is the new hour index, transportContext holds the previous hour
    * index and event holds the minute wheel index. The three branches share the same logic and
    * differ only in host type and binding.
    */
   override fun accept(position: Int) {
      when (this.opCode) {
         0 -> {
            val act = this.owner as InviteByEboIdLevelAct
            val hPosition = this.transportContext as Ref.IntRef
            val minPosition = this.event as Ref.IntRef
            Logger2.i(position)
            act.hourPosition = position
            val wheel = act.getFeaturesBinding().minuteWheel
            // The minute list is swapped only when moving into or out of hour 0. Moving between
            // two non-zero hours keeps the wheel as it is.
            if (hPosition.element == 0 || position == 0) {
               // When leaving hour 0, the index moves up one so minuteValue is unchanged. Index 4
               // at hour 0 has value 5 and becomes index 5 with value 5.
               if (position != 0) {
                  wheel.setAdapter(MultiTypeAdapter(4, act.minutesForOtherHours.value as List<*>))
                  wheel.setCurrentItem(minPosition.element + 1)
                  act.minuteValue = ++minPosition.element
                  Logger2.i("\u52a8\u6001\u5206\u6570 " + act.minuteValue)
               } else {
                  wheel.setAdapter(MultiTypeAdapter(4, act.minutesForZeroHour.value as List<*>))
                  val element = minPosition.element
                  // When entering hour 0, the index moves down one and the value stays. Index 5
                  // with value 5 becomes index 4 with value 5. Index 0 stays at 0 and forces
                  // minuteValue to 1.
                  if (element == 0) {
                     wheel.setCurrentItem(0)
                     minPosition.element = 0
                     act.minuteValue = 1
                  } else {
                     wheel.setCurrentItem(element - 1)
                     act.minuteValue = --minPosition.element + 1
                  }
                  Logger2.i("\u52a8\u6001\u5206\u65702 " + act.minuteValue)
               }
            }

            // The new hour is stored so the next call can tell whether hour 0 was left or entered.
            hPosition.element = position
         }
         // Same steps as branch 0, using InviteDetailAct's dialog binding.
         1 -> {
            val act = this.owner as InviteDetailAct
            val hPosition = this.transportContext as Ref.IntRef
            val minPosition = this.event as Ref.IntRef
            Logger2.i(position)
            act.hourPosition = position
            val wheel = act.getDialogBinding().minuteWheel
            if (hPosition.element == 0 || position == 0) {
               if (position != 0) {
                  wheel.setAdapter(MultiTypeAdapter(4, act.minutesForOtherHours.value as List<*>))
                  wheel.setCurrentItem(minPosition.element + 1)
                  act.minuteValue = ++minPosition.element
                  Logger2.i("\u52a8\u6001\u5206\u6570 " + act.minuteValue)
               } else {
                  wheel.setAdapter(MultiTypeAdapter(4, act.minutesForZeroHour.value as List<*>))
                  val element = minPosition.element
                  if (element == 0) {
                     wheel.setCurrentItem(0)
                     minPosition.element = 0
                     act.minuteValue = 1
                  } else {
                     wheel.setCurrentItem(element - 1)
                     act.minuteValue = --minPosition.element + 1
                  }
                  Logger2.i("\u52a8\u6001\u5206\u65702 " + act.minuteValue)
               }
            }

            hPosition.element = position
         }
         else -> {
            val act = this.owner as InviteShowQrCodeAct
            val hPosition = this.transportContext as Ref.IntRef
            val minPosition = this.event as Ref.IntRef
            act.hourPosition = position
            val wheel = act.getFeaturesBinding().minuteWheel
            if (hPosition.element == 0 || position == 0) {
               if (position != 0) {
                  wheel.setAdapter(MultiTypeAdapter(4, act.minutesForOtherHours.value as List<*>))
                  wheel.setCurrentItem(minPosition.element + 1)
                  act.minuteValue = ++minPosition.element
                  Logger2.i("\u52a8\u6001\u5206\u6570 " + act.minuteValue)
               } else {
                  wheel.setAdapter(MultiTypeAdapter(4, act.minutesForZeroHour.value as List<*>))
                  val element = minPosition.element
                  if (element == 0) {
                     wheel.setCurrentItem(0)
                     minPosition.element = 0
                     act.minuteValue = 1
                  } else {
                     wheel.setCurrentItem(element - 1)
                     act.minuteValue = --minPosition.element + 1
                  }
                  Logger2.i("\u52a8\u6001\u5206\u65702 " + act.minuteValue)
               }
            }

            hPosition.element = position
         }
      }
   }
}
