/*
 * Formats diagnostics for WorkManager records. For each WorkSpec it looks up the system id, the
 * work names and the tags through the given DAOs and builds one tab-separated line. The logger tag
 * is set up once in the static initializer, before any call.
 */
package unnamed;

import androidx.work.impl.model.SystemIdInfo;
import androidx.work.impl.model.SystemIdInfoDao;
import androidx.work.impl.model.WorkNameDao;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkTagDao;

import java.util.List;

public abstract class WorkDiagnostics {
   public static final int level;

   static {
      level = 0;
      WorkLogger.tagWithPrefix("DiagnosticsWrkr");
   }

   // Builds one tab-separated row per work spec; the rows are not used further.
   public static final void logWorkSpecs(WorkNameDao workNameDao, WorkTagDao workTagDao, SystemIdInfoDao systemIdInfoDao, List<WorkSpec> list) {
      StringBuilder builder;
      for (WorkSpec workSpec : list) {
         // Looks up the system id by the spec's generational id; when no row exists, systemId
         // stays null and is appended as the text null.
         SystemIdInfo systemIdInfo = systemIdInfoDao.getSystemIdInfo(WorkSpecs.generationalId(workSpec));
         Integer systemId;
         if (systemIdInfo != null) {
            systemId = systemIdInfo.systemId;
         } else {
            systemId = null;
         }

         // Names and tags are each comma-joined into a single column.
         String names = CollectionJoins.joinToString(workNameDao.getNamesForWorkSpecId(workSpec.id), ",", null, null, null, 62);
         String tags = CollectionJoins.joinToString(workTagDao.getTagsForWorkSpecId(workSpec.id), ",", null, null, null, 62);
         builder = new StringBuilder();
         // Each row starts with a newline and separates id, worker class, system id, state name,
         // names and tags with a tab followed by a space.
         builder.append("\n");
         builder.append(workSpec.id);
         builder.append("\t ");
         builder.append(workSpec.workerClassName);
         builder.append("\t ");
         builder.append(systemId);
         builder.append("\t ");
         builder.append(workSpec.state.name());
         builder.append("\t ");
         builder.append(names);
         builder.append("\t ");
         builder.append(tags);
         builder.append('\t');
      }
   }
}
