// Part of the activity-box SDK stand-in (see HzSDK): the app's listener of shown activities (none is ever shown).
package com.pelnovik.hezisdk.listener;

public interface HzSDKListener {
}
