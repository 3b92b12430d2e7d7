// Stand-in for the U8 SDK's init result; no channel here sends one.
package com.u8.sdk;

public class InitResult {
}
