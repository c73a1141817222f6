/*
 * Provides string keys for Amplitude tracking, grouped into event names, user property names and
 * event parameter names. Each value is computed at run time by StringDecoder.decode from the
 * literal beside it, once, when its nested object is first loaded, and later reads return the
 * stored string. The values are not compile-time constants, so they cannot serve as annotation
 * arguments or Java switch labels, and callers must reference the field rather than copy its text.
 */
package com.lorriria.sdk.nfc.restricted.data.amplitude

import app.strings.StringDecoder

/** Constants for Amplitude event names, parameter names and user property names. */
object AmplitudeConstants {
    /** Event names used when tracking Amplitude events. */
    object EventNames {
        @JvmField
        val event_key_B =
            StringDecoder.decode(
                "GCGO"
            )

        /**
         * Fields in an object are initialized in declaration order, so the decode for event_key_B
         * runs before this one.
         */
        @JvmField
        val event_key_C =
            StringDecoder.decode(
                "GCGp"
            )

        @JvmField
        val event_key_D =
            StringDecoder.decode(
                "GCGN"
            )

        /**
         * Reading any one event name decodes all 18 of this object's literals, not just the one
         * read.
         */
        @JvmField
        val event_key_E =
            StringDecoder.decode(
                "GCGn"
            )

        @JvmField
        val event_key_F =
            StringDecoder.decode(
                "GCGq"
            )

        @JvmField
        val event_key_G =
            StringDecoder.decode(
                "GCGP"
            )

        /**
         * If decode throws during this object's initialization, the JVM reports
         * ExceptionInInitializerError, and every later access to EventNames fails with
         * NoClassDefFoundError.
         */
        @JvmField
        val event_key_H =
            StringDecoder.decode(
                "GCGl"
            )

        @JvmField
        val event_key_I =
            StringDecoder.decode(
                "GCG2"
            )

        @JvmField
        val event_key_J =
            StringDecoder.decode(
                "GCG4"
            )

        /**
         * Changing a literal changes the string every reader of this field receives, while the
         * field name callers use stays the same.
         */
        @JvmField
        val event_key_K =
            StringDecoder.decode(
                "GCG1"
            )

        @JvmField
        val event_key_L =
            StringDecoder.decode(
                "GCG9"
            )

        @JvmField
        val event_key_M =
            StringDecoder.decode(
                "GCGw"
            )

        /**
         * Renaming a field breaks Java callers, which bind to the exact field name, including its
         * case.
         */
        @JvmField
        val event_key_N =
            StringDecoder.decode(
                "GCGU"
            )

        @JvmField
        val event_key_O =
            StringDecoder.decode(
                "GCG7"
            )

        @JvmField
        val event_key_P =
            StringDecoder.decode(
                "GCGx"
            )

        @JvmField
        val event_key_Q =
            StringDecoder.decode(
                "GCGV"
            )

        @JvmField
        val event_key_R =
            StringDecoder.decode(
                "GCGc"
            )

        @JvmField
        val event_key_S =
            StringDecoder.decode(
                "GCGJ"
            )
    }

    /** User property names used when tracking Amplitude user properties. */
    object UserPropertyNames {
        /**
         * UserPropertyNames is a separate class from EventNames, so reading a user property does
         * not decode the event names or the parameter names.
         */
        @JvmField
        val user_property_b =
            StringDecoder.decode(
                "GCGTS"
            )

        @JvmField
        val user_property_C =
            StringDecoder.decode(
                "GCGTo"
            )

        @JvmField
        val user_property_D =
            StringDecoder.decode(
                "GCGT5"
            )

        /**
         * These are vals, so the decoded strings cannot be reassigned after the object
         * initializes, and all readers share one value.
         */
        @JvmField
        val user_property_E =
            StringDecoder.decode(
                "GCGTb"
            )

        @JvmField
        val user_property_F =
            StringDecoder.decode(
                "GCGT8"
            )

        @JvmField
        val user_property_G =
            StringDecoder.decode(
                "GCGTH"
            )

        @JvmField
        val user_property_H =
            StringDecoder.decode(
                "GCGTQ"
            )
    }

    /** Parameter names used in Amplitude event parameters. */
    object EventParamNames {
        /**
         * Keys AB through AH come before B through Z here; the order only affects when each is
         * decoded during initialization, not how callers look them up.
         */
        @JvmField
        val param_key_AB =
            StringDecoder.decode(
                "GCGt"
            )

        @JvmField
        val param_key_AC =
            StringDecoder.decode(
                "GCGG"
            )

        @JvmField
        val param_key_AD =
            StringDecoder.decode(
                "GCGT"
            )

        /**
         * Letters repeat across groups: param_key_B and event_key_B are separate fields whose
         * values come from separate literals.
         */
        @JvmField
        val param_key_AE =
            StringDecoder.decode(
                "GCGu"
            )

        @JvmField
        val param_key_AF =
            StringDecoder.decode(
                "GCGZ"
            )

        @JvmField
        val param_key_AG =
            StringDecoder.decode(
                "GCGm"
            )

        @JvmField
        val param_key_AH =
            StringDecoder.decode(
                "GCGj"
            )

        @JvmField
        val param_key_B =
            StringDecoder.decode(
                "GCGE"
            )

        @JvmField
        val param_key_C =
            StringDecoder.decode(
                "GCGD"
            )

        @JvmField
        val param_key_D =
            StringDecoder.decode(
                "GCGM"
            )

        /**
         * A call site reads the field at run time, so the decoded value is not inlined into Kotlin
         * callers the way a const val would be.
         */
        @JvmField
        val param_key_E =
            StringDecoder.decode(
                "GCGY"
            )

        @JvmField
        val param_key_F =
            StringDecoder.decode(
                "GCGz"
            )

        @JvmField
        val param_key_G =
            StringDecoder.decode(
                "GCGC"
            )

        @JvmField
        val param_key_H =
            StringDecoder.decode(
                "GCGR"
            )

        /**
         * Reading any parameter name decodes all 32 of this object's literals in one go.
         */
        @JvmField
        val param_key_I =
            StringDecoder.decode(
                "GCG0"
            )

        @JvmField
        val param_key_J =
            StringDecoder.decode(
                "GCGs"
            )

        @JvmField
        val param_key_K =
            StringDecoder.decode(
                "GCGd"
            )

        @JvmField
        val param_key_L =
            StringDecoder.decode(
                "GCGI"
            )

        @JvmField
        val param_key_M =
            StringDecoder.decode(
                "GCGv"
            )

        @JvmField
        val param_key_N =
            StringDecoder.decode(
                "GCGr"
            )

        @JvmField
        val param_key_O =
            StringDecoder.decode(
                "GCGS"
            )

        @JvmField
        val param_key_P =
            StringDecoder.decode(
                "GCGo"
            )

        @JvmField
        val param_key_Q =
            StringDecoder.decode(
                "GCG5"
            )

        @JvmField
        val param_key_R =
            StringDecoder.decode(
                "GCGb"
            )

        @JvmField
        val param_key_S =
            StringDecoder.decode(
                "GCG8"
            )

        @JvmField
        val param_key_T =
            StringDecoder.decode(
                "GCGH"
            )

        @JvmField
        val param_key_U =
            StringDecoder.decode(
                "GCGQ"
            )

        @JvmField
        val param_key_V =
            StringDecoder.decode(
                "GCGa"
            )

        @JvmField
        val param_key_W =
            StringDecoder.decode(
                "GCGy"
            )

        @JvmField
        val param_key_X =
            StringDecoder.decode(
                "GCGF"
            )

        @JvmField
        val param_key_Y =
            StringDecoder.decode(
                "GCGX"
            )

        /**
         * Adding another key here means one more decode call during this object's initialization,
         * with the same failure behavior as the others.
         */
        @JvmField
        val param_key_Z =
            StringDecoder.decode(
                "GCG3"
            )
    }
}
