package com.welrotec.mfs.mwsdk.provisioning.listener;

public interface DataPreparationListener {
}
