package com.welrotec.mfs.mwsdk.utils.chcodeverifier;

public interface CHCodeVerifier {
}
