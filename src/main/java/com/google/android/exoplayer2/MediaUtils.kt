/*
 * Gathers stateless static helpers that forward to logging, null-checked parsing lookups, map
 * inserts and byte-buffer writes, and makes one object serve three callback roles. As a DRM
 * provider it tries the platform DRM for a scheme UUID and falls back to a dummy instance. As a
 * listener event it calls the listener's handler, and as a parsing-error logger it delegates to
 * shared defaults. The helpers share no state and need no call order.
 */
package com.google.android.exoplayer2

import android.media.UnsupportedSchemeException
import android.os.RemoteException
import android.util.Log

import com.google.android.exoplayer2.drm.DummyExoMediaDrm
import com.google.android.exoplayer2.drm.ExoMediaDrm
import com.google.android.exoplayer2.drm.FrameworkMediaDrm
import com.google.android.exoplayer2.drm.UnsupportedDrmException
import com.google.android.gms.internal.ads.AdLogger
import com.google.android.gms.internal.ads.ClientLogger
import com.google.android.gms.internal.firebase_auth_api.Bytes
import com.google.android.gms.measurement.internal.MeasurementService
import com.ironsource.AdSlot
import com.ironsource.SlotSizes
import com.mbridge.msdk.foundation.controller.SdkController
import com.mbridge.msdk.foundation.tools.LogUtil
import com.mbridge.msdk.setting.Setting
import com.mbridge.msdk.setting.SettingManager
import com.my.target.TargetLogger
import com.yandex.div.internal.parser.NUMBER_TO_DOUBLE
import com.yandex.div.internal.parser.STRING_TO_COLOR_INT
import com.yandex.div.json.ParsingEnvironment
import com.yandex.div.json.ParsingErrorLogger

import java.nio.ByteBuffer
import java.util.HashMap
import java.util.UUID

import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KMutableProperty1

import listeners.ListenerRegistry

import org.json.JSONObject

import parsing.ParsingErrorDefaults
import playback.PlaybackListener

class MediaUtils() : ParsingErrorLogger, ListenerRegistry.Event<PlaybackListener>, ExoMediaDrm.Provider {

    constructor(eventContext: PlaybackListener.EventContext?, mediaInfo: MediaInfo?, index: Int) : this()

    // Falls back to a dummy DRM when the framework one cannot be created.
    override fun acquireExoMediaDrm(uuid: UUID): ExoMediaDrm {
        // The inner try turns every Exception from construction into UnsupportedDrmException with
        // a reason code, and the outer catch absorbs it, so callers get an object rather than that
        // exception; throwables that are not Exceptions, such as errors, still propagate.
        return try {
            try {
                FrameworkMediaDrm(uuid)
            } catch (e: UnsupportedSchemeException) {
                throw UnsupportedDrmException(UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME, e)
            } catch (e: Exception) {
                throw UnsupportedDrmException(UnsupportedDrmException.REASON_INSTANTIATION_ERROR, e)
            }
        } catch (e: UnsupportedDrmException) {
            Log.e("FrameworkMediaDrm", buildString { append("Failed to instantiate a FrameworkMediaDrm for uuid: ").append(uuid).append(".") })
            DummyExoMediaDrm()
        }
    }

    override fun invoke(listener: PlaybackListener) {
        listener.onEvent()
    }

    override fun logError(e: Exception) {
        ParsingErrorDefaults.logError(e)
    }

    override fun logTemplateError(e: Exception, templateId: String) {
        ParsingErrorDefaults.logTemplateError(this, e, templateId)
    }

    companion object {
        @JvmStatic
        fun combineFlags(first: Int, second: Int, third: Int): Int {
            // Bitwise OR of the three inputs with bit 0x80 always set; for example 1, 2 and 4 give
            // 0x87, which is 135.
            return first or second or third or 0 or 0x80
        }

        @JvmStatic
        fun shiftedModulo(value: Int, offset: Int, shift: Int, modulus: Int): Int {
            // Kotlin % keeps the sign of the dividend, so the result can be negative: value 5,
            // offset 3, shift 10 and modulus 4 give -2 % 4 = -2. A modulus of 0 throws
            // ArithmeticException, and the sum wraps on Int overflow.
            return (value + offset - shift) % modulus
        }

        @JvmStatic
        fun createRemoteException(message: String?, error: Throwable?): RemoteException {
            // Logs the message and cause, then returns a new RemoteException with neither
            // attached, for the caller to throw.
            ClientLogger.logError(message, error)
            return RemoteException()
        }

        @JvmStatic
        fun putIntBytes(value: Int?, buffer: ByteBuffer): Bytes {
            // A null value throws NullPointerException. Otherwise four bytes go in at the buffer's
            // current position and advance it, and fewer than four remaining bytes raise
            // BufferOverflowException. array() hands over the whole backing array, not just those
            // four bytes, and fails for buffers without an accessible array.
            return Bytes.copyFrom(buffer.putInt(value!!).array())
        }

        @JvmStatic
        fun getSettingForCurrentApp(manager: SettingManager): Setting? {
            return manager.getSetting(SdkController.getInstance().getAppId())
        }

        @JvmStatic
        fun getCheckedLogger(environment: ParsingEnvironment?, environmentName: String?, json: JSONObject?, jsonName: String?): ParsingErrorLogger {
            // Each check throws NullPointerException naming the parameter given as its second
            // argument when the first is null, so the environment's logger is read only after both
            // arguments are present.
            Intrinsics.checkNotNullParameter(environment, environmentName)
            Intrinsics.checkNotNullParameter(json, jsonName)
            return environment!!.logger
        }

        @JvmStatic
        fun putPair(map: HashMap<Any?, Any?>, firstKey: Int?, firstValue: String?, secondKey: Int, secondValue: String?): Int? {
            map.put(firstKey, firstValue)
            // The second key is boxed once, and that same boxed object is both stored and
            // returned; if it equals firstKey, this put replaces the first value.
            val boxedKey: Int? = secondKey
            map.put(boxedKey, secondValue)
            return boxedKey
        }

        @JvmStatic
        fun appendToClassName(number: Number, suffix: String): String {
            // An Int argument arrives boxed, so 5 with suffix "#" yields "java.lang.Integer#".
            return number.javaClass.name + suffix
        }

        @JvmStatic
        fun mutableProperty(owner: Class<*>?, name: String?, signature: String?, flags: Int): KMutableProperty1<*, *> {
            return Reflection.mutableProperty1(MutablePropertyReference1Impl(owner, name, signature, flags))
        }

        @JvmStatic
        fun getColorConverter(value: String?, valueName: String?, json: JSONObject?, jsonName: String?, environment: ParsingEnvironment?, environmentName: String?): Function1<*, *> {
            // After the three null checks the result is the shared string-to-colour converter,
            // whatever the argument values are.
            Intrinsics.checkNotNullParameter(value, valueName)
            Intrinsics.checkNotNullParameter(json, jsonName)
            Intrinsics.checkNotNullParameter(environment, environmentName)
            return STRING_TO_COLOR_INT
        }

        @JvmStatic
        fun putSize(first: Int, second: Int, map: HashMap<Any?, Any?>, key: AdSlot?) {
            map.put(key, SlotSizes.Size(first, second))
        }

        @JvmStatic
        fun logMeasurement(service: MeasurementService, message: String?) {
            service.getLogger().getChannel().log(message)
        }

        @JvmStatic
        fun logWithNumber(prefix: String, number: Int, tag: String?) {
            // The message is the prefix followed by the decimal number, e.g. "code=" and 404 give
            // "code=404".
            AdLogger.log(tag, StringBuilder(prefix).append(number).toString())
        }

        @JvmStatic
        fun logWithThrowable(prefix: String, error: Throwable?, tag: String?) {
            // A null throwable appends the text "null"; otherwise its toString() follows the
            // prefix.
            LogUtil.logError(tag, StringBuilder(prefix).append(error).toString())
        }

        @JvmStatic
        fun logMessageOf(error: Throwable, builder: StringBuilder) {
            // Appends to the caller's builder, so the builder still holds the message after the
            // call; a null message appends "null".
            builder.append(error.message)
            TargetLogger.log(builder.toString())
        }

        @JvmStatic
        fun getDoubleConverter(value: String?, valueName: String?, json: JSONObject?, jsonName: String?, environment: ParsingEnvironment?, environmentName: String?): Function1<*, *> {
            Intrinsics.checkNotNullParameter(value, valueName)
            Intrinsics.checkNotNullParameter(json, jsonName)
            Intrinsics.checkNotNullParameter(environment, environmentName)
            return NUMBER_TO_DOUBLE
        }

        @JvmStatic
        fun logWithCode(prefix: String, code: Int, tag: String?) {
            LogUtil.log(tag, StringBuilder(prefix).append(code).toString())
        }
    }
}
