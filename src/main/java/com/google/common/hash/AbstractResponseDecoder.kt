/*
 * Combines three roles in one abstract base: a byte sink that funnels all byte and string input
 * through wrapByteSlice, a serialization decoder, and a callback for API responses. As a decoder
 * it is flat: structures and collections return the same object, and element reads ignore
 * descriptor and index and read the next value. Untyped primitives such as booleans, strings and
 * doubles throw unless a subclass overrides them. Responses flow from onResponse or onFailure into
 * one of handleResponseData or handleApiError, and checkToken runs on each error before it is
 * handled.
 */
package com.google.common.hash

import android.util.Log

import com.google.android.play.core.assetpacks.DebugFlags
import com.smart.makemoney.net.APIError
import com.smart.makemoney.net.ResponseData

import decoding.StructureDecoder
import decoding.ValueDecoder

import java.io.Serializable
import java.nio.charset.Charset

import kotlin.reflect.KClass
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.SimpleKotlinType

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.ElementDescriptor
import kotlinx.serialization.json.internal.JsonTreeNode

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

import typenames.TypeName

abstract class AbstractResponseDecoder : ByteHasher, Callback<ResponseData>, ValueDecoder, StructureDecoder {

    override fun decodeBoolean(): Boolean {
        throwUnsupportedUntyped()
        // Reached only if an override of throwUnsupportedUntyped returns normally; it keeps the
        // method from returning without a value.
        throw NullPointerException()
    }

    abstract override fun decodeByte(): Byte

    abstract override fun decodeShort(): Short

    abstract fun setCallableMembers(member: CallableMemberDescriptor)

    open fun throwUnsupportedUntyped() {
        // The message names the runtime class, so a subclass shows up under its own name.
        throw SerializationException("${this::class} can't retrieve untyped values")
    }

    abstract fun findPolymorphicSerializer(
            value: Any?,
            kClass: KClass<*>
    ): SerializationStrategy<*>

    abstract fun findTypeSerializer(
            kClass: KClass<*>,
            typeArgs: List<*>
    ): KSerializer<*>

    abstract fun findSerializerByName(
            name: String?,
            kClass: KClass<*>
    ): DeserializationStrategy<*>

    abstract fun getSimpleType(type: TypeName): SimpleKotlinType

    abstract fun getType(type: TypeName): KotlinType

    abstract fun handleApiError(error: APIError)

    abstract fun setJsonElement(element: JsonTreeNode)

    abstract fun handleResponseData(data: Serializable?, response: Response<*>)

    open fun wrapBytes(bytes: ByteArray): ByteHasher {
        // Treats the whole array as one slice: an 8-byte array becomes wrapByteSlice(0, 8, bytes).
        return wrapByteSlice(0, bytes.size, bytes)
    }

    abstract override fun wrapByteSlice(offset: Int, length: Int, bytes: ByteArray): ByteHasher

    open fun setMembers(member: CallableMemberDescriptor, collection: MutableCollection<out CallableMemberDescriptor>) {
        member.setOverriddenDescriptors(collection)
    }

    override fun beginStructure(descriptor: SerialDescriptor): ValueDecoder {
        // Returning this means nested structures decode on the same object and its state, and
        // endStructure has nothing to close.
        return this
    }

    override fun beginCollection(descriptor: SerialDescriptor): StructureDecoder {
        return this
    }

    override fun endStructure(descriptor: SerialDescriptor) {}

    abstract fun overrideMembers(member1: CallableMemberDescriptor, member2: CallableMemberDescriptor)

    override fun beginElement(descriptor: ElementDescriptor, index: Int): ValueDecoder {
        // Resolves the child descriptor first, e.g. index 2 gives the third element's descriptor,
        // then opens it like any structure.
        return beginStructure(descriptor.getElementDescriptor(index))
    }

    override fun decodeEnum(enumDescriptor: SerialDescriptor): Int {
        throwUnsupportedUntyped()
        throw NullPointerException()
    }

    override fun decodeFloat(): Float {
        throwUnsupportedUntyped()
        throw NullPointerException()
    }

    abstract override fun decodeLong(): Long

    abstract override fun decodeInt(): Int

    override fun decodeChar(): Char {
        throwUnsupportedUntyped()
        throw NullPointerException()
    }

    override fun decodeString(): String {
        throwUnsupportedUntyped()
        throw NullPointerException()
    }

    override fun decodeDouble(): Double {
        throwUnsupportedUntyped()
        throw NullPointerException()
    }

    override fun decodeNotNullMark(): Boolean {
        return true
    }

    override fun endDecoding() {}

    override fun complete() {}

    override fun decodeBooleanElement(descriptor: SerialDescriptor, index: Int): Boolean {
        // Descriptor and index are ignored here and in the other element reads, so elements come
        // back in the order they are requested.
        return decodeBoolean()
    }

    override fun decodeByteElement(descriptor: ElementDescriptor, index: Int): Byte {
        return decodeByte()
    }

    override fun decodeShortElement(descriptor: ElementDescriptor, index: Int): Short {
        return decodeShort()
    }

    override fun decodeCharElement(descriptor: ElementDescriptor, index: Int): Char {
        return decodeChar()
    }

    override fun decodeIntElement(descriptor: SerialDescriptor, index: Int): Int {
        return decodeInt()
    }

    override fun decodeLongElement(descriptor: SerialDescriptor, index: Int): Long {
        return decodeLong()
    }

    override fun decodeDoubleElement(descriptor: ElementDescriptor, index: Int): Double {
        return decodeDouble()
    }

    override fun decodeFloatElement(descriptor: SerialDescriptor, index: Int): Float {
        return decodeFloat()
    }

    override fun decodeStringElement(descriptor: SerialDescriptor, index: Int): String {
        return decodeString()
    }

    override fun encodeBytes(bytes: ByteArray): ByteSink {
        return wrapBytes(bytes)
    }

    abstract fun encodeChar(value: Char): ByteHasher

    override fun encodeString(sequence: CharSequence, charset: Charset): ByteHasher {
        // Converts with the given charset before wrapping, so the byte count depends on it: "é" is
        // two bytes in UTF-8 but one in ISO-8859-1.
        return wrapBytes(sequence.toString().toByteArray(charset))
    }

    override fun encodeStringWithCharset(sequence: CharSequence, charset: Charset): ByteHasher {
        return encodeString(sequence, charset)
    }

    override fun onFailure(call: Call<ResponseData>, throwable: Throwable) {
        // Wraps the throwable as an HTTP error. The debug log happens only when debug flags are
        // on, and the token check runs before the subclass handles the error.
        val err = APIError.httpError(throwable)
        if (DebugFlags.isDebugEnabled()) {
            Log.d("API request failure", "", err)
        }
        err.checkToken()

        handleApiError(err)
    }

    override fun onResponse(call: Call<ResponseData>, response: Response<ResponseData>) {
        if (response.isSuccessful) {
            // The body is cast to a non-null type, so a successful response without a body throws
            // here instead of reaching either handler.
            val responseData = response.body() as ResponseData
            if (responseData.isSuccess) {
                handleResponseData(responseData.data, response)
            } else {
                val err = APIError.responseError(responseData)
                err.checkToken()
                handleApiError(err)
            }
        } else {
            // Non-2xx responses go through onFailure wrapped in HttpException and share its
            // logging and token check.
            this.onFailure(call, HttpException(response))
        }
    }

    override fun decodeSerializableValue(deserializer: DeserializationStrategy<*>): Any? {
        // The deserializer drives decoding by calling back into this object's decode methods.
        return deserializer.deserialize(this)
    }

    override fun decodeSerializableElement(descriptor: SerialDescriptor, index: Int, deserializer: DeserializationStrategy<*>, previousValue: Any?): Any? {
        return decodeSerializableValue(deserializer)
    }

    override fun decodeNullableSerializableElement(descriptor: SerialDescriptor, index: Int, deserializer: KSerializer<*>, previousValue: Any?): Any? {
        // A nullable descriptor lets the deserializer handle null itself; otherwise
        // decodeNotNullMark decides. Because it returns true here, every element is decoded unless
        // a subclass overrides it to return false, in which case decoding ends and the result is
        // null.
        return (deserializer.descriptor.isNullable || decodeNotNullMark()).let { if (it) decodeSerializableValue(deserializer) else {
            endDecoding()
            null
        }
        }
    }


}
