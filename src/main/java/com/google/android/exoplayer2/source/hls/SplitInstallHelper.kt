/*
 * Adapts one untyped delegate to three roles and casts it to a different type in each method, so a
 * method works only when the delegate has the type that method expects and otherwise throws
 * ClassCastException. The roles are wrapping a provided asset-pack service, reading a
 * split-install error configuration element, and listing the Java analogues of supertypes as
 * neighbours for a depth-first search.
 */
package com.google.android.exoplayer2.source.hls

import android.util.SparseArray

import com.google.android.play.core.assetpacks.AssetPackService
import com.google.android.play.core.assetpacks.AssetPackServiceWrapper
import com.google.android.play.core.internal.InstanceProvider

import confighandlers.InstallErrorHandler

import errorcodes.ErrorCodeParser

import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsCustomizer
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.utils.DFS

import splitconfig.ElementHandler
import splitconfig.SplitInstallConfigParser

class SplitInstallHelper(@JvmField val delegate: Any?) : InstanceProvider<Any>, ElementHandler, DFS.Neighbors<ClassDescriptor> {

    constructor() : this(SparseArray<Any>())

    override fun wrapAssetPack(): Any {
        val service = (delegate as InstanceProvider<*>).wrapAssetPack()
        return AssetPackServiceWrapper(service as AssetPackService)
    }

    override fun loadInstallError() {
        val configParser = delegate as SplitInstallConfigParser
        var i = 0
        // Scans every attribute of the current element before readElement handles the
        // split-install-error entries; if defaultErrorCode appears more than once, the last value
        // wins.
        while (i < configParser.parser.attributeCount) {
            val parser = configParser.parser
            if ("defaultErrorCode" == parser.getAttributeName(i)) {
                val errorCode = ErrorCodeParser.parse(parser.getAttributeValue(i))
                configParser.config.defaultErrorCode = errorCode
            }
            i++
        }
        configParser.readElement("split-install-error", InstallErrorHandler(configParser))
    }

    // Supertypes of the descriptor that have a Java analogue, mapped to that analogue.
    override fun getNeighbors(current: ClassDescriptor): Iterable<ClassDescriptor> {
        val customizer = delegate as JvmBuiltInsCustomizer
        // Supertypes whose declaration is not a class are dropped, and so are classes with no
        // analogue, rather than yielding nulls.
        return current.typeConstructor.supertypes.mapNotNull { supertype ->
            (supertype.constructor.declarationDescriptor?.original as? ClassDescriptor)?.let { customizer.getJavaAnalogue(it) }
        }
    }

}
