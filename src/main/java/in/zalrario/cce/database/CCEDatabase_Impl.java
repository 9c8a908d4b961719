/*
 * Builds and checks the SQLite schema of a Room database at version 2, with seventeen tables. It
 * also hands out one shared instance of each of sixteen DAO implementations. createOpenHelper
 * wraps a RoomOpenHelper delegate whose callbacks create the tables in a new file, drop them for a
 * destructive rebuild, switch on foreign key enforcement at each open, and compare the tables on
 * disk with the expected layout. The same seventeen-table list appears in createAllTables,
 * dropAllTables, onValidateSchema, clearAllTables and createInvalidationTracker, so adding or
 * renaming a table means changing all five. Seven tables carry foreign keys, and their CASCADE and
 * SET NULL actions only take effect because onOpen enables them.
 */
package in.zalrario.cce.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.attendance.AttendanceDao;
import app.attendance.AttendanceDaoImpl;
import app.talvivia.ui.EntryDao;
import app.talvivia.ui.EntryDaoImpl;
import app.cast.CastDao;
import app.cast.CastDaoImpl;
import app.defaults.DefaultDao;
import app.defaults.DefaultDaoImpl;
import app.dropdown.NoteDao;
import app.dropdown.NoteDaoImpl;
import app.velrilin.VelriLinDao;
import app.velrilin.VelriLinDaoImpl;
import app.evaluation.EvaluationDao;
import app.evaluation.EvaluationDaoImpl;
import app.gender.GenderDao;
import app.gender.GenderDaoImpl;
import app.school.SchoolDao;
import app.school.SchoolDaoImpl;
import app.std.StdDaoImpl;
import app.std.StdDao;
import app.student.StudentDao;
import app.student.StudentDaoImpl;
import app.subject.SubjectDao;
import app.subject.SubjectDaoImpl;
import app.substitute.SubstituteDao;
import app.substitute.SubstituteDaoImpl;
import app.teacher.TeacherDao;
import app.teacher.TeacherDaoImpl;
import app.peldevan.PeldevanDao;
import app.peldevan.PeldevanDaoImpl;
import app.workingdays.WorkingDayDao;
import app.workingdays.WorkingDayDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete CCEDatabase that supplies the open helper, the invalidation tracker, table clearing and
 * the DAO getters. Every getter passes this instance to the DAO it builds, so all DAOs work
 * through this same database object and its transactions.
 */
@SuppressWarnings("unchecked")
public final class CCEDatabase_Impl extends CCEDatabase {
  /**
   * Each DAO field starts null, is filled by the first call to its getter, and is then reused.
   * Being volatile lets the getter's unlocked read see an object that another thread fully built
   * inside the synchronized block, not a half-built one.
   */
  public volatile EntryDao entryDao;

  public volatile CastDao castDao;

  public volatile DefaultDao defaultDao;

  public volatile VelriLinDao velriLinDao;

  public volatile AttendanceDao attendanceDao;

  public volatile GenderDao genderDao;

  public volatile NoteDao noteDao;

  public volatile TeacherDao teacherDao;

  /**
   * Despite its declared type, getStdDao fills this field with a StdDaoImpl.
   */
  public volatile StdDao stdDao;

  public volatile SchoolDao schoolDao;

  public volatile StudentDao studentDao;

  public volatile SubjectDao subjectDao;

  public volatile WorkingDayDao workingDayDao;

  public volatile SubstituteDao substituteDao;

  public volatile EvaluationDao evaluationDao;

  public volatile PeldevanDao peldevanDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(2) declares schema version 2. When an existing file has another version, Room runs
    // the registered migrations, or with a destructive fallback calls dropAllTables then
    // createAllTables, and onValidateSchema then checks the result. The two strings after the
    // delegate are schema hashes. A hash stored in room_master_table that matches either one is
    // accepted; otherwise opening fails.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // createAllTables runs for a new, empty file. IF NOT EXISTS turns each statement into a
        // no-op for a table already present, so a repeated call does not fail. In tTalvivia, id,
        // classId and the five integer keys are NOT NULL, while the eleven fe and se columns may
        // hold NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tTalvivia` (`id` TEXT NOT NULL, `classId` TEXT NOT NULL, `year` INTEGER NOT NULL, `sem` INTEGER NOT NULL, `std` INTEGER NOT NULL, `div` INTEGER NOT NULL, `sub` INTEGER NOT NULL, `fe1` INTEGER, `fe2` INTEGER, `fe3` INTEGER, `fe4` INTEGER, `fe5` INTEGER, `fe6` INTEGER, `fe7` INTEGER, `fe8` INTEGER, `se1` INTEGER, `se2` INTEGER, `se3` INTEGER, PRIMARY KEY(`id`))");
        // tCast.id is an INTEGER PRIMARY KEY, so it is an alias of the rowid. tStudent.cast points
        // at this column with ON DELETE SET NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tCast` (`id` INTEGER NOT NULL, `cast` TEXT NOT NULL, `label` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // tTeacher is the parent of tStd.teacher1 and tStd.teacher2. Deleting a teacher clears
        // whichever of those slots held its id, and changing its id rewrites both.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tTeacher` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `year` INTEGER NOT NULL, `gender` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // tVelriLin is created before tPeldevan, which it references. SQLite accepts this because a
        // foreign key is only resolved when rows are written, not when the table is created.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tVelriLin` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `std` INTEGER NOT NULL, `sem` INTEGER NOT NULL, `sub` INTEGER NOT NULL, `note` TEXT, FOREIGN KEY(`sub`) REFERENCES `tPeldevan`(`code`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // SQLite treats NULLs as distinct in a unique index, so only rows with the same non-null
        // note collide. Example: (std 5, sem 1, sub 101, note NULL) can be stored twice, but (5,
        // 1, 101, 'A') twice is rejected.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_tVelriLin_std_sem_sub_note` ON `tVelriLin` (`std`, `sem`, `sub`, `note`)");
        // Many tEvaluation rows may name the same student through studentId, and all of them are
        // deleted with that student. Unlike tAttendance, the key id here is a column separate from
        // studentId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tEvaluation` (`id` TEXT NOT NULL, `year` INTEGER NOT NULL, `sem` INTEGER NOT NULL, `std` INTEGER NOT NULL, `div` INTEGER NOT NULL, `sub` INTEGER NOT NULL, `studentId` TEXT NOT NULL, `fe1` INTEGER, `fe2` INTEGER, `fe3` INTEGER, `fe4` INTEGER, `fe5` INTEGER, `fe6` INTEGER, `fe7` INTEGER, `fe8` INTEGER, `se1` INTEGER, `se2` INTEGER, `se3` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`studentId`) REFERENCES `tStudent`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // tGender has only nullable code and label besides id. tStudent.gender refers to id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tGender` (`id` INTEGER NOT NULL, `code` TEXT, `label` TEXT, PRIMARY KEY(`id`))");
        // Two parents. Deleting the student removes the note, while deleting the code in tPeldevan
        // only clears sub, which is nullable here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tNote` (`id` TEXT NOT NULL, `year` INTEGER NOT NULL, `std` INTEGER NOT NULL, `div` INTEGER NOT NULL, `sem` INTEGER NOT NULL, `studentId` TEXT NOT NULL, `sub` INTEGER, `note` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`studentId`) REFERENCES `tStudent`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`sub`) REFERENCES `tPeldevan`(`code`) ON UPDATE CASCADE ON DELETE SET NULL )");
        // tAttendance uses its own primary key id as the foreign key to tStudent.id. Each
        // attendance row therefore belongs to the student with the same id, and a student has at
        // most one row. Deleting that student deletes the row, and changing the student's id
        // renames it. The twelve month columns are nullable REAL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tAttendance` (`id` TEXT NOT NULL, `year` INTEGER NOT NULL, `std` INTEGER NOT NULL, `div` INTEGER NOT NULL, `jun` REAL, `jul` REAL, `aug` REAL, `sep` REAL, `oct` REAL, `nov` REAL, `dec` REAL, `jan` REAL, `feb` REAL, `mar` REAL, `apr` REAL, `may` REAL, PRIMARY KEY(`id`), FOREIGN KEY(`id`) REFERENCES `tStudent`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // tWorkingDays has no foreign keys. Its 18 columns are id and year, twelve nullable REAL
        // months from jun to may, and four nullable TEXT columns. Because dates are stored as
        // TEXT, SQLite applies no date checking to them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tWorkingDays` (`id` TEXT NOT NULL, `year` INTEGER NOT NULL, `jun` REAL, `jul` REAL, `aug` REAL, `sep` REAL, `oct` REAL, `nov` REAL, `dec` REAL, `jan` REAL, `feb` REAL, `mar` REAL, `apr` REAL, `may` REAL, `diwaliDate` TEXT, `cardMsg` TEXT, `resultDate` TEXT, `cardDate` TEXT, PRIMARY KEY(`id`))");
        // Every tSchool column except id is nullable TEXT, and no table's foreign key points at
        // tSchool.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tSchool` (`id` INTEGER NOT NULL, `udise` TEXT, `name` TEXT, `cluster` TEXT, `bit` TEXT, `block` TEXT, `district` TEXT, `hm1` TEXT, `hm2` TEXT, `org` TEXT, `motto` TEXT, `address` TEXT, PRIMARY KEY(`id`))");
        // tStd's primary key is the (year, std, div) triple, not id. id is NOT NULL but has no
        // uniqueness of its own, so two rows may share an id as long as their triples differ.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tStd` (`id` TEXT NOT NULL, `year` INTEGER NOT NULL, `std` INTEGER NOT NULL, `div` INTEGER NOT NULL, `label` TEXT, `teacher1` INTEGER, `teacher2` INTEGER, PRIMARY KEY(`year`, `std`, `div`), FOREIGN KEY(`teacher1`) REFERENCES `tTeacher`(`id`) ON UPDATE CASCADE ON DELETE SET NULL , FOREIGN KEY(`teacher2`) REFERENCES `tTeacher`(`id`) ON UPDATE CASCADE ON DELETE SET NULL )");
        // tStudent is the parent of tEvaluation, tNote and tAttendance, so deleting a student
        // cascades into all three. It is also a child of tCast and tGender with SET NULL. That
        // works because cast and gender are nullable; a NOT NULL column would make such a parent
        // delete fail.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tStudent` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `std` INTEGER NOT NULL, `div` INTEGER NOT NULL, `roll1` INTEGER, `roll2` INTEGER, `gender` TEXT, `cast` TEXT, `reg` TEXT NOT NULL, `year` INTEGER NOT NULL, `fName` TEXT, `fPhone` TEXT, `fWork` TEXT, `mName` TEXT, `mPhone` TEXT, `mWork` TEXT, `tongue` TEXT, `medium` TEXT, `dob` TEXT, `address` TEXT, `weight1` INTEGER, `height1` INTEGER, `weight2` INTEGER, `height2` INTEGER, `saralId` TEXT, `minority` TEXT, `uid` TEXT, `account` TEXT, `branch` TEXT, `ifsc` TEXT, `doa` TEXT, `blood` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`cast`) REFERENCES `tCast`(`id`) ON UPDATE CASCADE ON DELETE SET NULL , FOREIGN KEY(`gender`) REFERENCES `tGender`(`id`) ON UPDATE CASCADE ON DELETE SET NULL )");
        // A subject row hangs off two parents. Deleting its code in tPeldevan, or its year, std and
        // div triple in tStd, deletes the subject. Changing either parent key cascades into code
        // or into year, std and div. The composite reference works only because (year, std, div)
        // is tStd's primary key. teacher has no foreign key, so it is not checked against
        // tTeacher.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tSubject` (`id` INTEGER NOT NULL, `year` INTEGER NOT NULL, `std` INTEGER NOT NULL, `div` INTEGER NOT NULL, `code` INTEGER NOT NULL, `fe` INTEGER, `se` INTEGER, `regular` TEXT, `long` TEXT, `short` TEXT, `teacher` INTEGER, `applicable` INTEGER NOT NULL, `link` TEXT, `medium` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`code`) REFERENCES `tPeldevan`(`code`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`year`, `std`, `div`) REFERENCES `tStd`(`year`, `std`, `div`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // One subject row per code within a class triple: a second row with the same year, std,
        // div and code is rejected. All four columns are NOT NULL, so NULLs cannot get past this
        // index the way they can in tVelriLin's.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_tSubject_year_std_div_code` ON `tSubject` (`year`, `std`, `div`, `code`)");
        // tSubTeacher has tTeacher's columns, except that name may be NULL. No foreign key in this
        // schema points at it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tSubTeacher` (`id` INTEGER NOT NULL, `name` TEXT, `year` INTEGER NOT NULL, `gender` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Because id is AUTOINCREMENT, SQLite never reuses an id. After the row with the largest
        // id 7 is deleted, the next insert still gets 8. SQLite keeps that counter in its
        // sqlite_sequence table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tPeldevan` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `code` INTEGER NOT NULL, `regular` TEXT, `long` TEXT, `short` TEXT, `category` TEXT)");
        // This unique index is a requirement, not a speedup. tVelriLin, tNote and tSubject use
        // code as a parent key. SQLite rejects writes to those children with a foreign key
        // mismatch error when the parent columns are neither the primary key nor covered by a
        // unique index.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_tPeldevan_code` ON `tPeldevan` (`code`)");
        // tDefault holds nullable TEXT columns keyed by an integer id and has no links to other
        // tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tDefault` (`id` INTEGER NOT NULL, `tongue` TEXT, `medium` TEXT, `address` TEXT, `fWork` TEXT, `mWork` TEXT, `cast` TEXT, PRIMARY KEY(`id`))");
        // tSubstitute ids come from AUTOINCREMENT, so, as in tPeldevan, a deleted id is not handed
        // out again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tSubstitute` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `male` TEXT, `female` TEXT, `medium` INTEGER)");
        // All three indexed columns are nullable, and NULLs count as distinct. So two rows with
        // equal male and female and a NULL medium are both kept; only rows equal in all three
        // non-null values collide.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_tSubstitute_male_female_medium` ON `tSubstitute` (`male`, `female`, `medium`)");
        // room_master_table holds the schema hash that Room reads at each open to decide whether
        // the file matches the expected layout.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // id is fixed at 42 and INSERT OR REPLACE overwrites an existing row with that id instead
        // of failing, so repeated runs keep one row for id 42.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c15a395266d2f64e6511e37a575495a2')");
      }

      // Drops every table that createAllTables builds, in the same order. room_master_table is
      // left in place, and the INSERT OR REPLACE in createAllTables rewrites its row afterwards.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `tTalvivia`");
        _db.execSQL("DROP TABLE IF EXISTS `tCast`");
        _db.execSQL("DROP TABLE IF EXISTS `tTeacher`");
        _db.execSQL("DROP TABLE IF EXISTS `tVelriLin`");
        _db.execSQL("DROP TABLE IF EXISTS `tEvaluation`");
        _db.execSQL("DROP TABLE IF EXISTS `tGender`");
        _db.execSQL("DROP TABLE IF EXISTS `tNote`");
        _db.execSQL("DROP TABLE IF EXISTS `tAttendance`");
        _db.execSQL("DROP TABLE IF EXISTS `tWorkingDays`");
        _db.execSQL("DROP TABLE IF EXISTS `tSchool`");
        _db.execSQL("DROP TABLE IF EXISTS `tStd`");
        _db.execSQL("DROP TABLE IF EXISTS `tStudent`");
        _db.execSQL("DROP TABLE IF EXISTS `tSubject`");
        _db.execSQL("DROP TABLE IF EXISTS `tSubTeacher`");
        _db.execSQL("DROP TABLE IF EXISTS `tPeldevan`");
        _db.execSQL("DROP TABLE IF EXISTS `tDefault`");
        _db.execSQL("DROP TABLE IF EXISTS `tSubstitute`");
        // After the drop, each registered callback is told of the destructive migration.
        // mCallbacks may be null when no callbacks were registered, hence the check.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a new file and only forwards to the registered callbacks, so
      // they see the tables already in place.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set first, so that the invalidation tracker and the callbacks below act on
        // the connection being opened.
        mDatabase = _db;
        // SQLite starts every connection with foreign key enforcement off, so each CASCADE and SET
        // NULL in the schema depends on this running at every open. Running it before the
        // callbacks means writes made in those callbacks are checked too.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up the invalidation tracker on this connection, so later writes to the tracked
        // tables can reach observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Nothing needs to happen before the migrations run.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // Removes any trigger carrying Room's FTS sync name prefix. None of the tables created
        // above is an FTS table, so this finds nothing unless such a trigger is already in the
        // file.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Checks the tables in the same order as createAllTables and returns at the first mismatch,
      // so a failure message names one table even when several differ. For each table it builds
      // the expected TableInfo from columns, foreign keys and indices, reads the live one, and
      // compares the two with equals.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity of 18 equals the column count: seven NOT NULL columns (id, classId, year,
        // sem, std, div, sub), plus eight fe and three se columns.
        final HashMap<String, TableInfo.Column> _columnsTTalvivia = new HashMap<String, TableInfo.Column>(18);
        // Column arguments are: name, declared type, NOT NULL flag, position in the primary key (1
        // for a single key column, 0 for a non-key column), default value (null means no DEFAULT
        // clause), and origin.
        _columnsTTalvivia.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTTalvivia.put("classId", new TableInfo.Column("classId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTTalvivia.put("year", new TableInfo.Column("year", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTTalvivia.put("sem", new TableInfo.Column("sem", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTTalvivia.put("std", new TableInfo.Column("std", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTTalvivia.put("div", new TableInfo.Column("div", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTTalvivia.put("sub", new TableInfo.Column("sub", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTTalvivia.put("fe1", new TableInfo.Column("fe1", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTTalvivia.put("fe2", new TableInfo.Column("fe2", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTTalvivia.put("fe3", new TableInfo.Column("fe3", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTTalvivia.put("fe4", new TableInfo.Column("fe4", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTTalvivia.put("fe5", new TableInfo.Column("fe5", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTTalvivia.put("fe6", new TableInfo.Column("fe6", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTTalvivia.put("fe7", new TableInfo.Column("fe7", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTTalvivia.put("fe8", new TableInfo.Column("fe8", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTTalvivia.put("se1", new TableInfo.Column("se1", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTTalvivia.put("se2", new TableInfo.Column("se2", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTTalvivia.put("se3", new TableInfo.Column("se3", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // tTalvivia declares no foreign keys or indices, so both expected sets are empty.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTTalvivia = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTTalvivia = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTTalvivia = new TableInfo("tTalvivia", _columnsTTalvivia, _foreignKeysTTalvivia, _indicesTTalvivia);
        // TableInfo.read queries SQLite for the live table's columns, foreign keys and indices.
        final TableInfo _existingTTalvivia = TableInfo.read(_db, "tTalvivia");
        if (! _infoTTalvivia.equals(_existingTTalvivia)) {
          // The message names the table and its entity class and prints both layouts, so the
          // differing column or key can be found. Room then refuses to open the database and
          // reports this text.
          return new RoomOpenHelper.ValidationResult(false, "tTalvivia(in.zalrario.cce.model.Talvivia).\n"
                  + " Expected:\n" + _infoTTalvivia + "\n"
                  + " Found:\n" + _existingTTalvivia);
        }
        // tCast: three NOT NULL columns, with only id in the primary key.
        final HashMap<String, TableInfo.Column> _columnsTCast = new HashMap<String, TableInfo.Column>(3);
        _columnsTCast.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCast.put("cast", new TableInfo.Column("cast", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCast.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTCast = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTCast = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTCast = new TableInfo("tCast", _columnsTCast, _foreignKeysTCast, _indicesTCast);
        final TableInfo _existingTCast = TableInfo.read(_db, "tCast");
        if (! _infoTCast.equals(_existingTCast)) {
          return new RoomOpenHelper.ValidationResult(false, "tCast(in.zalrario.cce.model.Cast).\n"
                  + " Expected:\n" + _infoTCast + "\n"
                  + " Found:\n" + _existingTCast);
        }
        // The expected foreign key and index sets for tTeacher are empty even though tStd points
        // at it. TableInfo records only a table's own outgoing keys, so inbound references are
        // checked on the child side.
        final HashMap<String, TableInfo.Column> _columnsTTeacher = new HashMap<String, TableInfo.Column>(4);
        _columnsTTeacher.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTTeacher.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTTeacher.put("year", new TableInfo.Column("year", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTTeacher.put("gender", new TableInfo.Column("gender", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTTeacher = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTTeacher = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTTeacher = new TableInfo("tTeacher", _columnsTTeacher, _foreignKeysTTeacher, _indicesTTeacher);
        final TableInfo _existingTTeacher = TableInfo.read(_db, "tTeacher");
        if (! _infoTTeacher.equals(_existingTTeacher)) {
          return new RoomOpenHelper.ValidationResult(false, "tTeacher(in.zalrario.cce.model.ClassTeacher).\n"
                  + " Expected:\n" + _infoTTeacher + "\n"
                  + " Found:\n" + _existingTTeacher);
        }
        // In tVelriLin, note is the only nullable column.
        final HashMap<String, TableInfo.Column> _columnsTVelriLin = new HashMap<String, TableInfo.Column>(5);
        // id has key position 1, as in the other single-key tables. TableInfo keeps no
        // AUTOINCREMENT flag, so only the column shape is compared here.
        _columnsTVelriLin.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTVelriLin.put("std", new TableInfo.Column("std", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTVelriLin.put("sem", new TableInfo.Column("sem", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTVelriLin.put("sub", new TableInfo.Column("sub", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTVelriLin.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTVelriLin = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey arguments are parent table, ON DELETE action, ON UPDATE action, child
        // columns, then parent columns. That is the reverse of the CREATE statement's ON UPDATE
        // CASCADE ON DELETE CASCADE order.
        _foreignKeysTVelriLin.add(new TableInfo.ForeignKey("tPeldevan", "CASCADE", "CASCADE", Arrays.asList("sub"), Arrays.asList("code")));
        // The expected index carries its exact name, its unique flag and its column order. The
        // live index must match all three, so renaming or reordering it in createAllTables alone
        // makes validation fail.
        final HashSet<TableInfo.Index> _indicesTVelriLin = new HashSet<TableInfo.Index>(1);
        _indicesTVelriLin.add(new TableInfo.Index("index_tVelriLin_std_sem_sub_note", true, Arrays.asList("std","sem","sub","note")));
        final TableInfo _infoTVelriLin = new TableInfo("tVelriLin", _columnsTVelriLin, _foreignKeysTVelriLin, _indicesTVelriLin);
        final TableInfo _existingTVelriLin = TableInfo.read(_db, "tVelriLin");
        if (! _infoTVelriLin.equals(_existingTVelriLin)) {
          return new RoomOpenHelper.ValidationResult(false, "tVelriLin(in.zalrario.cce.model.VelriLin).\n"
                  + " Expected:\n" + _infoTVelriLin + "\n"
                  + " Found:\n" + _existingTVelriLin);
        }
        // Same 18 columns as tTalvivia with classId replaced by studentId: again 7 + 8 + 3.
        final HashMap<String, TableInfo.Column> _columnsTEvaluation = new HashMap<String, TableInfo.Column>(18);
        _columnsTEvaluation.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTEvaluation.put("year", new TableInfo.Column("year", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTEvaluation.put("sem", new TableInfo.Column("sem", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTEvaluation.put("std", new TableInfo.Column("std", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTEvaluation.put("div", new TableInfo.Column("div", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTEvaluation.put("sub", new TableInfo.Column("sub", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTEvaluation.put("studentId", new TableInfo.Column("studentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTEvaluation.put("fe1", new TableInfo.Column("fe1", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTEvaluation.put("fe2", new TableInfo.Column("fe2", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTEvaluation.put("fe3", new TableInfo.Column("fe3", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTEvaluation.put("fe4", new TableInfo.Column("fe4", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTEvaluation.put("fe5", new TableInfo.Column("fe5", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTEvaluation.put("fe6", new TableInfo.Column("fe6", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTEvaluation.put("fe7", new TableInfo.Column("fe7", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTEvaluation.put("fe8", new TableInfo.Column("fe8", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTEvaluation.put("se1", new TableInfo.Column("se1", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTEvaluation.put("se2", new TableInfo.Column("se2", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTEvaluation.put("se3", new TableInfo.Column("se3", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTEvaluation = new HashSet<TableInfo.ForeignKey>(1);
        // One key from studentId to tStudent.id, with CASCADE for both delete and update.
        _foreignKeysTEvaluation.add(new TableInfo.ForeignKey("tStudent", "CASCADE", "CASCADE", Arrays.asList("studentId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTEvaluation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTEvaluation = new TableInfo("tEvaluation", _columnsTEvaluation, _foreignKeysTEvaluation, _indicesTEvaluation);
        final TableInfo _existingTEvaluation = TableInfo.read(_db, "tEvaluation");
        if (! _infoTEvaluation.equals(_existingTEvaluation)) {
          return new RoomOpenHelper.ValidationResult(false, "tEvaluation(in.zalrario.cce.model.Evaluation).\n"
                  + " Expected:\n" + _infoTEvaluation + "\n"
                  + " Found:\n" + _existingTEvaluation);
        }
        // tGender's code and label are expected to be nullable, matching the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsTGender = new HashMap<String, TableInfo.Column>(3);
        _columnsTGender.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTGender.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTGender.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTGender = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTGender = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTGender = new TableInfo("tGender", _columnsTGender, _foreignKeysTGender, _indicesTGender);
        final TableInfo _existingTGender = TableInfo.read(_db, "tGender");
        if (! _infoTGender.equals(_existingTGender)) {
          return new RoomOpenHelper.ValidationResult(false, "tGender(in.zalrario.cce.model.Gender).\n"
                  + " Expected:\n" + _infoTGender + "\n"
                  + " Found:\n" + _existingTGender);
        }
        final HashMap<String, TableInfo.Column> _columnsTNote = new HashMap<String, TableInfo.Column>(8);
        _columnsTNote.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTNote.put("year", new TableInfo.Column("year", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTNote.put("std", new TableInfo.Column("std", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTNote.put("div", new TableInfo.Column("div", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTNote.put("sem", new TableInfo.Column("sem", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTNote.put("studentId", new TableInfo.Column("studentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTNote.put("sub", new TableInfo.Column("sub", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTNote.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both keys go into one set. The action strings must equal the CREATE statement's, so
        // changing SET NULL to CASCADE in only one of the two places makes validation fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTNote = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysTNote.add(new TableInfo.ForeignKey("tStudent", "CASCADE", "CASCADE", Arrays.asList("studentId"), Arrays.asList("id")));
        _foreignKeysTNote.add(new TableInfo.ForeignKey("tPeldevan", "SET NULL", "CASCADE", Arrays.asList("sub"), Arrays.asList("code")));
        final HashSet<TableInfo.Index> _indicesTNote = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTNote = new TableInfo("tNote", _columnsTNote, _foreignKeysTNote, _indicesTNote);
        final TableInfo _existingTNote = TableInfo.read(_db, "tNote");
        if (! _infoTNote.equals(_existingTNote)) {
          return new RoomOpenHelper.ValidationResult(false, "tNote(in.zalrario.cce.model.Notes).\n"
                  + " Expected:\n" + _infoTNote + "\n"
                  + " Found:\n" + _existingTNote);
        }
        // 16 columns: four NOT NULL (id, year, std, div) plus twelve REAL months.
        final HashMap<String, TableInfo.Column> _columnsTAttendance = new HashMap<String, TableInfo.Column>(16);
        _columnsTAttendance.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTAttendance.put("year", new TableInfo.Column("year", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTAttendance.put("std", new TableInfo.Column("std", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTAttendance.put("div", new TableInfo.Column("div", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTAttendance.put("jun", new TableInfo.Column("jun", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTAttendance.put("jul", new TableInfo.Column("jul", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTAttendance.put("aug", new TableInfo.Column("aug", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTAttendance.put("sep", new TableInfo.Column("sep", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTAttendance.put("oct", new TableInfo.Column("oct", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTAttendance.put("nov", new TableInfo.Column("nov", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTAttendance.put("dec", new TableInfo.Column("dec", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTAttendance.put("jan", new TableInfo.Column("jan", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTAttendance.put("feb", new TableInfo.Column("feb", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTAttendance.put("mar", new TableInfo.Column("mar", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTAttendance.put("apr", new TableInfo.Column("apr", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTAttendance.put("may", new TableInfo.Column("may", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTAttendance = new HashSet<TableInfo.ForeignKey>(1);
        // The child and parent column lists are both id, matching the CREATE statement in which
        // the primary key also serves as the foreign key.
        _foreignKeysTAttendance.add(new TableInfo.ForeignKey("tStudent", "CASCADE", "CASCADE", Arrays.asList("id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTAttendance = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTAttendance = new TableInfo("tAttendance", _columnsTAttendance, _foreignKeysTAttendance, _indicesTAttendance);
        final TableInfo _existingTAttendance = TableInfo.read(_db, "tAttendance");
        if (! _infoTAttendance.equals(_existingTAttendance)) {
          return new RoomOpenHelper.ValidationResult(false, "tAttendance(in.zalrario.cce.model.Attendance).\n"
                  + " Expected:\n" + _infoTAttendance + "\n"
                  + " Found:\n" + _existingTAttendance);
        }
        // 18 columns: id and year, twelve REAL months from jun to may, then diwaliDate, cardMsg,
        // resultDate and cardDate as nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsTWorkingDays = new HashMap<String, TableInfo.Column>(18);
        _columnsTWorkingDays.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWorkingDays.put("year", new TableInfo.Column("year", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWorkingDays.put("jun", new TableInfo.Column("jun", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWorkingDays.put("jul", new TableInfo.Column("jul", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWorkingDays.put("aug", new TableInfo.Column("aug", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWorkingDays.put("sep", new TableInfo.Column("sep", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWorkingDays.put("oct", new TableInfo.Column("oct", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWorkingDays.put("nov", new TableInfo.Column("nov", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWorkingDays.put("dec", new TableInfo.Column("dec", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWorkingDays.put("jan", new TableInfo.Column("jan", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWorkingDays.put("feb", new TableInfo.Column("feb", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWorkingDays.put("mar", new TableInfo.Column("mar", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWorkingDays.put("apr", new TableInfo.Column("apr", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWorkingDays.put("may", new TableInfo.Column("may", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWorkingDays.put("diwaliDate", new TableInfo.Column("diwaliDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWorkingDays.put("cardMsg", new TableInfo.Column("cardMsg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWorkingDays.put("resultDate", new TableInfo.Column("resultDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWorkingDays.put("cardDate", new TableInfo.Column("cardDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTWorkingDays = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTWorkingDays = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTWorkingDays = new TableInfo("tWorkingDays", _columnsTWorkingDays, _foreignKeysTWorkingDays, _indicesTWorkingDays);
        final TableInfo _existingTWorkingDays = TableInfo.read(_db, "tWorkingDays");
        if (! _infoTWorkingDays.equals(_existingTWorkingDays)) {
          return new RoomOpenHelper.ValidationResult(false, "tWorkingDays(in.zalrario.cce.model.WorkingDays).\n"
                  + " Expected:\n" + _infoTWorkingDays + "\n"
                  + " Found:\n" + _existingTWorkingDays);
        }
        // 12 columns, all nullable TEXT except the INTEGER key id.
        final HashMap<String, TableInfo.Column> _columnsTSchool = new HashMap<String, TableInfo.Column>(12);
        _columnsTSchool.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTSchool.put("udise", new TableInfo.Column("udise", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTSchool.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTSchool.put("cluster", new TableInfo.Column("cluster", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTSchool.put("bit", new TableInfo.Column("bit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTSchool.put("block", new TableInfo.Column("block", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTSchool.put("district", new TableInfo.Column("district", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTSchool.put("hm1", new TableInfo.Column("hm1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTSchool.put("hm2", new TableInfo.Column("hm2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTSchool.put("org", new TableInfo.Column("org", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTSchool.put("motto", new TableInfo.Column("motto", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTSchool.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTSchool = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTSchool = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTSchool = new TableInfo("tSchool", _columnsTSchool, _foreignKeysTSchool, _indicesTSchool);
        final TableInfo _existingTSchool = TableInfo.read(_db, "tSchool");
        if (! _infoTSchool.equals(_existingTSchool)) {
          return new RoomOpenHelper.ValidationResult(false, "tSchool(in.zalrario.cce.model.School).\n"
                  + " Expected:\n" + _infoTSchool + "\n"
                  + " Found:\n" + _existingTSchool);
        }
        // tStd has 7 columns and no index. Its composite primary key is checked through the key
        // positions given to the columns below.
        final HashMap<String, TableInfo.Column> _columnsTStd = new HashMap<String, TableInfo.Column>(7);
        // id is NOT NULL with key position 0. year, std and div take positions 1, 2 and 3, which
        // must follow the order of the PRIMARY KEY clause; swapping two of them fails validation.
        _columnsTStd.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTStd.put("year", new TableInfo.Column("year", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTStd.put("std", new TableInfo.Column("std", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTStd.put("div", new TableInfo.Column("div", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTStd.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTStd.put("teacher1", new TableInfo.Column("teacher1", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTStd.put("teacher2", new TableInfo.Column("teacher2", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Two keys to the same parent table, tTeacher, one for each teacher column. Both stay in
        // the set because their child columns differ.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTStd = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysTStd.add(new TableInfo.ForeignKey("tTeacher", "SET NULL", "CASCADE", Arrays.asList("teacher1"), Arrays.asList("id")));
        _foreignKeysTStd.add(new TableInfo.ForeignKey("tTeacher", "SET NULL", "CASCADE", Arrays.asList("teacher2"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTStd = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTStd = new TableInfo("tStd", _columnsTStd, _foreignKeysTStd, _indicesTStd);
        final TableInfo _existingTStd = TableInfo.read(_db, "tStd");
        if (! _infoTStd.equals(_existingTStd)) {
          return new RoomOpenHelper.ValidationResult(false, "tStd(in.zalrario.cce.model.Std).\n"
                  + " Expected:\n" + _infoTStd + "\n"
                  + " Found:\n" + _existingTStd);
        }
        // 32 columns: id, name, std, div, reg and year are NOT NULL, and the other 26 are
        // nullable.
        final HashMap<String, TableInfo.Column> _columnsTStudent = new HashMap<String, TableInfo.Column>(32);
        _columnsTStudent.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTStudent.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTStudent.put("std", new TableInfo.Column("std", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTStudent.put("div", new TableInfo.Column("div", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTStudent.put("roll1", new TableInfo.Column("roll1", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTStudent.put("roll2", new TableInfo.Column("roll2", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTStudent.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTStudent.put("cast", new TableInfo.Column("cast", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTStudent.put("reg", new TableInfo.Column("reg", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTStudent.put("year", new TableInfo.Column("year", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTStudent.put("fName", new TableInfo.Column("fName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTStudent.put("fPhone", new TableInfo.Column("fPhone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTStudent.put("fWork", new TableInfo.Column("fWork", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTStudent.put("mName", new TableInfo.Column("mName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTStudent.put("mPhone", new TableInfo.Column("mPhone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTStudent.put("mWork", new TableInfo.Column("mWork", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTStudent.put("tongue", new TableInfo.Column("tongue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTStudent.put("medium", new TableInfo.Column("medium", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTStudent.put("dob", new TableInfo.Column("dob", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTStudent.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTStudent.put("weight1", new TableInfo.Column("weight1", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTStudent.put("height1", new TableInfo.Column("height1", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTStudent.put("weight2", new TableInfo.Column("weight2", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTStudent.put("height2", new TableInfo.Column("height2", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTStudent.put("saralId", new TableInfo.Column("saralId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTStudent.put("minority", new TableInfo.Column("minority", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTStudent.put("uid", new TableInfo.Column("uid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTStudent.put("account", new TableInfo.Column("account", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTStudent.put("branch", new TableInfo.Column("branch", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTStudent.put("ifsc", new TableInfo.Column("ifsc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTStudent.put("doa", new TableInfo.Column("doa", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTStudent.put("blood", new TableInfo.Column("blood", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // tStudent's keys to tCast and tGender both use SET NULL on delete and CASCADE on update.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTStudent = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysTStudent.add(new TableInfo.ForeignKey("tCast", "SET NULL", "CASCADE", Arrays.asList("cast"), Arrays.asList("id")));
        _foreignKeysTStudent.add(new TableInfo.ForeignKey("tGender", "SET NULL", "CASCADE", Arrays.asList("gender"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTStudent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTStudent = new TableInfo("tStudent", _columnsTStudent, _foreignKeysTStudent, _indicesTStudent);
        final TableInfo _existingTStudent = TableInfo.read(_db, "tStudent");
        if (! _infoTStudent.equals(_existingTStudent)) {
          return new RoomOpenHelper.ValidationResult(false, "tStudent(in.zalrario.cce.model.Student).\n"
                  + " Expected:\n" + _infoTStudent + "\n"
                  + " Found:\n" + _existingTStudent);
        }
        // 14 columns, of which id, year, std, div, code and applicable are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsTSubject = new HashMap<String, TableInfo.Column>(14);
        _columnsTSubject.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTSubject.put("year", new TableInfo.Column("year", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTSubject.put("std", new TableInfo.Column("std", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTSubject.put("div", new TableInfo.Column("div", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTSubject.put("code", new TableInfo.Column("code", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTSubject.put("fe", new TableInfo.Column("fe", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTSubject.put("se", new TableInfo.Column("se", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTSubject.put("regular", new TableInfo.Column("regular", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTSubject.put("long", new TableInfo.Column("long", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTSubject.put("short", new TableInfo.Column("short", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTSubject.put("teacher", new TableInfo.Column("teacher", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTSubject.put("applicable", new TableInfo.Column("applicable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTSubject.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTSubject.put("medium", new TableInfo.Column("medium", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The tStd key lists year, std and div in the same order on both sides, as the CREATE
        // statement does; a different order would not match the live key.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTSubject = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysTSubject.add(new TableInfo.ForeignKey("tPeldevan", "CASCADE", "CASCADE", Arrays.asList("code"), Arrays.asList("code")));
        _foreignKeysTSubject.add(new TableInfo.ForeignKey("tStd", "CASCADE", "CASCADE", Arrays.asList("year","std","div"), Arrays.asList("year","std","div")));
        // The single expected index must match the unique four-column index in both name and
        // column order.
        final HashSet<TableInfo.Index> _indicesTSubject = new HashSet<TableInfo.Index>(1);
        _indicesTSubject.add(new TableInfo.Index("index_tSubject_year_std_div_code", true, Arrays.asList("year","std","div","code")));
        final TableInfo _infoTSubject = new TableInfo("tSubject", _columnsTSubject, _foreignKeysTSubject, _indicesTSubject);
        final TableInfo _existingTSubject = TableInfo.read(_db, "tSubject");
        if (! _infoTSubject.equals(_existingTSubject)) {
          return new RoomOpenHelper.ValidationResult(false, "tSubject(in.zalrario.cce.model.Subject).\n"
                  + " Expected:\n" + _infoTSubject + "\n"
                  + " Found:\n" + _existingTSubject);
        }
        // tSubTeacher: name is nullable, while year and gender are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsTSubTeacher = new HashMap<String, TableInfo.Column>(4);
        _columnsTSubTeacher.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTSubTeacher.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTSubTeacher.put("year", new TableInfo.Column("year", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTSubTeacher.put("gender", new TableInfo.Column("gender", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTSubTeacher = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTSubTeacher = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTSubTeacher = new TableInfo("tSubTeacher", _columnsTSubTeacher, _foreignKeysTSubTeacher, _indicesTSubTeacher);
        final TableInfo _existingTSubTeacher = TableInfo.read(_db, "tSubTeacher");
        if (! _infoTSubTeacher.equals(_existingTSubTeacher)) {
          return new RoomOpenHelper.ValidationResult(false, "tSubTeacher(in.zalrario.cce.model.SubjectTeacher).\n"
                  + " Expected:\n" + _infoTSubTeacher + "\n"
                  + " Found:\n" + _existingTSubTeacher);
        }
        // 6 columns; only id and code are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsTPeldevan = new HashMap<String, TableInfo.Column>(6);
        _columnsTPeldevan.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPeldevan.put("code", new TableInfo.Column("code", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPeldevan.put("regular", new TableInfo.Column("regular", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPeldevan.put("long", new TableInfo.Column("long", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPeldevan.put("short", new TableInfo.Column("short", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPeldevan.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTPeldevan = new HashSet<TableInfo.ForeignKey>(0);
        // The unique index on code is expected under its exact name. If it is missing, validation
        // fails at open, before any write to a child of code can run into the foreign key mismatch
        // error.
        final HashSet<TableInfo.Index> _indicesTPeldevan = new HashSet<TableInfo.Index>(1);
        _indicesTPeldevan.add(new TableInfo.Index("index_tPeldevan_code", true, Arrays.asList("code")));
        final TableInfo _infoTPeldevan = new TableInfo("tPeldevan", _columnsTPeldevan, _foreignKeysTPeldevan, _indicesTPeldevan);
        final TableInfo _existingTPeldevan = TableInfo.read(_db, "tPeldevan");
        if (! _infoTPeldevan.equals(_existingTPeldevan)) {
          return new RoomOpenHelper.ValidationResult(false, "tPeldevan(in.zalrario.cce.model.Peldevan).\n"
                  + " Expected:\n" + _infoTPeldevan + "\n"
                  + " Found:\n" + _existingTPeldevan);
        }
        // tDefault: 7 columns, all nullable TEXT after id.
        final HashMap<String, TableInfo.Column> _columnsTDefault = new HashMap<String, TableInfo.Column>(7);
        _columnsTDefault.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTDefault.put("tongue", new TableInfo.Column("tongue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTDefault.put("medium", new TableInfo.Column("medium", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTDefault.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTDefault.put("fWork", new TableInfo.Column("fWork", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTDefault.put("mWork", new TableInfo.Column("mWork", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTDefault.put("cast", new TableInfo.Column("cast", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTDefault = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTDefault = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTDefault = new TableInfo("tDefault", _columnsTDefault, _foreignKeysTDefault, _indicesTDefault);
        final TableInfo _existingTDefault = TableInfo.read(_db, "tDefault");
        if (! _infoTDefault.equals(_existingTDefault)) {
          return new RoomOpenHelper.ValidationResult(false, "tDefault(in.zalrario.cce.model.DefaultValues).\n"
                  + " Expected:\n" + _infoTDefault + "\n"
                  + " Found:\n" + _existingTDefault);
        }
        // tSubstitute: 4 columns and one unique index over its three nullable columns.
        final HashMap<String, TableInfo.Column> _columnsTSubstitute = new HashMap<String, TableInfo.Column>(4);
        _columnsTSubstitute.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTSubstitute.put("male", new TableInfo.Column("male", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTSubstitute.put("female", new TableInfo.Column("female", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTSubstitute.put("medium", new TableInfo.Column("medium", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTSubstitute = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTSubstitute = new HashSet<TableInfo.Index>(1);
        _indicesTSubstitute.add(new TableInfo.Index("index_tSubstitute_male_female_medium", true, Arrays.asList("male","female","medium")));
        final TableInfo _infoTSubstitute = new TableInfo("tSubstitute", _columnsTSubstitute, _foreignKeysTSubstitute, _indicesTSubstitute);
        final TableInfo _existingTSubstitute = TableInfo.read(_db, "tSubstitute");
        if (! _infoTSubstitute.equals(_existingTSubstitute)) {
          return new RoomOpenHelper.ValidationResult(false, "tSubstitute(in.zalrario.cce.model.Substitute).\n"
                  + " Expected:\n" + _infoTSubstitute + "\n"
                  + " Found:\n" + _existingTSubstitute);
        }
        // Reached only when all seventeen tables have matched their expected layouts.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c15a395266d2f64e6511e37a575495a2", "3b526b9d9e3ce8ca00ca6442bb27dbdf");
    // The context and file name come from the Room configuration. For a SQLite open helper, a null
    // name means an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration builds the actual helper. Tables are created, migrated or
    // validated later, when the helper first opens the file, not here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Deletes every row of every table in one transaction, with foreign keys checked only at its end.
   */
  @Override
  public void clearAllTables() {
    // Room's guard against running this on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Deferral delays only the constraint checks, not the actions. Deleting tTeacher at once
      // sets tStd's teacher columns to NULL, and deleting tStd removes tSubject's matching rows
      // before tSubject's own turn, so some later DELETEs may find nothing left.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      super.beginTransaction();
      // Table names come only from this fixed array of seventeen names, which is the only input to
      // the concatenated SQL.
      for (String table : new String[] {"tTalvivia","tCast","tTeacher","tVelriLin","tEvaluation","tGender","tNote","tAttendance","tWorkingDays","tSchool","tStd","tStudent","tSubject","tSubTeacher","tPeldevan","tDefault","tSubstitute"}) {
        _db.execSQL("DELETE FROM `" + table + "`");
      }
      // If any DELETE throws, this is skipped, and endTransaction then rolls back every delete.
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a DELETE failed, followed by the checkpoint and VACUUM, before any
      // exception leaves the method.
      super.endTransaction();
      // When the file uses write-ahead logging, the FULL checkpoint copies the log into the main
      // file. The returned cursor is closed at once because no rows are needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If clearAllTables was called inside an outer
      // transaction, endTransaction closed only the nested level and inTransaction stays true, so
      // VACUUM is skipped. Otherwise VACUUM rebuilds the file and releases the space freed by the
      // deletes.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Lists the seventeen tables whose changes observers can follow. The two empty maps mean there
   * are no FTS shadow tables and no views. Writes to a table left off this list would send no
   * change notifications.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tTalvivia","tCast","tTeacher","tVelriLin","tEvaluation","tGender","tNote","tAttendance","tWorkingDays","tSchool","tStd","tStudent","tSubject","tSubTeacher","tPeldevan","tDefault","tSubstitute");
  }

  /**
   * The first null check skips the lock once the field is set. The second check, inside
   * synchronized(this), stops two threads that both saw null from building two EntryDaoImpl
   * objects; the thread that enters second returns the first one's instance.
   */
  @Override
  public EntryDao getEntryDao() {
    if (entryDao != null) {
      return entryDao;
    } else {
      synchronized(this) {
        if(entryDao == null) {
          entryDao = new EntryDaoImpl(this);
        }
        return entryDao;
      }
    }
  }

  /**
   * Same locking as getEntryDao. The CastDaoImpl built on the first call is stored in castDao and
   * returned to every later caller.
   */
  @Override
  public CastDao getCastDao() {
    if (castDao != null) {
      return castDao;
    } else {
      synchronized(this) {
        if(castDao == null) {
          castDao = new CastDaoImpl(this);
        }
        return castDao;
      }
    }
  }

  /**
   * Builds DefaultDaoImpl at most once per database object, under the lock on this instance, and
   * afterwards returns it without locking.
   */
  @Override
  public DefaultDao getDefaultDao() {
    if (defaultDao != null) {
      return defaultDao;
    } else {
      synchronized(this) {
        if(defaultDao == null) {
          defaultDao = new DefaultDaoImpl(this);
        }
        return defaultDao;
      }
    }
  }

  /**
   * Same double-checked pattern. The VelriLinDaoImpl is kept in velriLinDao for the life of this
   * database object.
   */
  @Override
  public VelriLinDao getVelriLinDao() {
    if (velriLinDao != null) {
      return velriLinDao;
    } else {
      synchronized(this) {
        if(velriLinDao == null) {
          velriLinDao = new VelriLinDaoImpl(this);
        }
        return velriLinDao;
      }
    }
  }

  /**
   * The first call builds AttendanceDaoImpl under the lock on this instance; later calls take the
   * unlocked path through the volatile field.
   */
  @Override
  public AttendanceDao getAttendanceDao() {
    if (attendanceDao != null) {
      return attendanceDao;
    } else {
      synchronized(this) {
        if(attendanceDao == null) {
          attendanceDao = new AttendanceDaoImpl(this);
        }
        return attendanceDao;
      }
    }
  }

  /**
   * GenderDaoImpl is created lazily and shared, with the same two null checks as getEntryDao.
   */
  @Override
  public GenderDao getGenderDao() {
    if (genderDao != null) {
      return genderDao;
    } else {
      synchronized(this) {
        if(genderDao == null) {
          genderDao = new GenderDaoImpl(this);
        }
        return genderDao;
      }
    }
  }

  /**
   * Same pattern. NoteDaoImpl is built once and then read back through noteDao without locking.
   */
  @Override
  public NoteDao getNoteDao() {
    if (noteDao != null) {
      return noteDao;
    } else {
      synchronized(this) {
        if(noteDao == null) {
          noteDao = new NoteDaoImpl(this);
        }
        return noteDao;
      }
    }
  }

  /**
   * TeacherDaoImpl is created under synchronized(this) only while teacherDao is still null.
   */
  @Override
  public TeacherDao getTeacherDao() {
    if (teacherDao != null) {
      return teacherDao;
    } else {
      synchronized(this) {
        if(teacherDao == null) {
          teacherDao = new TeacherDaoImpl(this);
        }
        return teacherDao;
      }
    }
  }

  /**
   * Returns a StdDaoImpl typed as StdDao, with the same locking as getEntryDao.
   */
  @Override
  public StdDao getStdDao() {
    if (stdDao != null) {
      return stdDao;
    } else {
      synchronized(this) {
        if(stdDao == null) {
          stdDao = new StdDaoImpl(this);
        }
        return stdDao;
      }
    }
  }

  /**
   * SchoolDaoImpl is built once and kept in schoolDao; the lock is taken only while the field is
   * still null.
   */
  @Override
  public SchoolDao getSchoolDao() {
    if (schoolDao != null) {
      return schoolDao;
    } else {
      synchronized(this) {
        if(schoolDao == null) {
          schoolDao = new SchoolDaoImpl(this);
        }
        return schoolDao;
      }
    }
  }

  /**
   * Same double-checked pattern. StudentDaoImpl is shared by every caller after the first.
   */
  @Override
  public StudentDao getStudentDao() {
    if (studentDao != null) {
      return studentDao;
    } else {
      synchronized(this) {
        if(studentDao == null) {
          studentDao = new StudentDaoImpl(this);
        }
        return studentDao;
      }
    }
  }

  /**
   * SubjectDaoImpl is built lazily under the lock on this instance and then returned through
   * subjectDao.
   */
  @Override
  public SubjectDao getSubjectDao() {
    if (subjectDao != null) {
      return subjectDao;
    } else {
      synchronized(this) {
        if(subjectDao == null) {
          subjectDao = new SubjectDaoImpl(this);
        }
        return subjectDao;
      }
    }
  }

  /**
   * SubstituteDaoImpl is created at most once per database object, with the same two checks as
   * getEntryDao.
   */
  @Override
  public SubstituteDao getSubstituteDao() {
    if (substituteDao != null) {
      return substituteDao;
    } else {
      synchronized(this) {
        if(substituteDao == null) {
          substituteDao = new SubstituteDaoImpl(this);
        }
        return substituteDao;
      }
    }
  }

  /**
   * EvaluationDaoImpl is kept in evaluationDao after the first call; concurrent first callers all
   * get the same instance.
   */
  @Override
  public EvaluationDao getEvaluationDao() {
    if (evaluationDao != null) {
      return evaluationDao;
    } else {
      synchronized(this) {
        if(evaluationDao == null) {
          evaluationDao = new EvaluationDaoImpl(this);
        }
        return evaluationDao;
      }
    }
  }

  /**
   * Same pattern. PeldevanDaoImpl is built once under synchronized(this) and then read without
   * locking.
   */
  @Override
  public PeldevanDao getPeldevanDao() {
    if (peldevanDao != null) {
      return peldevanDao;
    } else {
      synchronized(this) {
        if(peldevanDao == null) {
          peldevanDao = new PeldevanDaoImpl(this);
        }
        return peldevanDao;
      }
    }
  }

  /**
   * WorkingDayDaoImpl is created lazily and shared. Like every getter here, it locks on this
   * instance, so first calls to different getters also wait for one another.
   */
  @Override
  public WorkingDayDao getWorkingDayDao() {
    if (workingDayDao != null) {
      return workingDayDao;
    } else {
      synchronized(this) {
        if(workingDayDao == null) {
          workingDayDao = new WorkingDayDaoImpl(this);
        }
        return workingDayDao;
      }
    }
  }
}
