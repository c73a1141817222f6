/*
 * Contract for exposing the SDK's numeric build and semantic version.
 */
package ar.com.velnorex.modo.sdks.core.commons.customproperties

public interface SDKInfoProvider {
    public val buildVersion: Int
    public val semVersion: String
}
